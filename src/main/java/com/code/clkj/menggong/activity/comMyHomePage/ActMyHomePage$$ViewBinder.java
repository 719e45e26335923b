/*
 * Connects the home-page activity to its layout for ButterKnife. bind looks up each required view
 * by resource id in the given source, casts it to the field's type and stores it on the target.
 * unbind nulls the same twelve fields. Only publish_dy also gets a listener: a debouncing click
 * handler that forwards to the activity's OnViewClicked. Each lookup is a required one, so an id
 * absent from the inflated layout fails the bind, and the description string names the field in
 * that failure.
 */
package com.code.clkj.menggong.activity.comMyHomePage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActMyHomePage$$ViewBinder<T extends com.code.clkj.menggong.activity.comMyHomePage.ActMyHomePage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Order matches the field declarations in the activity; each pair is a required lookup
    // followed by a cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_menu_tv, "field 'toolbar_menu_tv'");
    target.toolbar_menu_tv = finder.castView(view, R.id.toolbar_menu_tv, "field 'toolbar_menu_tv'");
    view = finder.findRequiredView(source, R.id.Circle_friends, "field 'Circle_friends'");
    target.Circle_friends = finder.castView(view, R.id.Circle_friends, "field 'Circle_friends'");
    view = finder.findRequiredView(source, R.id.my_head_img, "field 'my_head_img'");
    target.my_head_img = finder.castView(view, R.id.my_head_img, "field 'my_head_img'");
    view = finder.findRequiredView(source, R.id.my_nick_name_tx, "field 'my_nick_name_tx'");
    target.my_nick_name_tx = finder.castView(view, R.id.my_nick_name_tx, "field 'my_nick_name_tx'");
    view = finder.findRequiredView(source, R.id.friends_circle_top_img, "field 'friends_circle_top_img'");
    target.friends_circle_top_img = finder.castView(view, R.id.friends_circle_top_img, "field 'friends_circle_top_img'");
    view = finder.findRequiredView(source, R.id.age_height_weight, "field 'age_height_weight'");
    target.age_height_weight = finder.castView(view, R.id.age_height_weight, "field 'age_height_weight'");
    view = finder.findRequiredView(source, R.id.signature, "field 'signature'");
    target.signature = finder.castView(view, R.id.signature, "field 'signature'");
    // The description names both the field and OnViewClicked because this one view carries a field
    // binding and a click binding.
    view = finder.findRequiredView(source, R.id.publish_dy, "field 'publish_dy' and method 'OnViewClicked'");
    target.publish_dy = finder.castView(view, R.id.publish_dy, "field 'publish_dy'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // OnViewClicked once rather than opening two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through unchanged, so OnViewClicked can switch on its id.
          target.OnViewClicked(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.signature_un, "field 'signature_un'");
    target.signature_un = finder.castView(view, R.id.signature_un, "field 'signature_un'");
    view = finder.findRequiredView(source, R.id.ly_xianshi, "field 'ly_xianshi'");
    target.ly_xianshi = finder.castView(view, R.id.ly_xianshi, "field 'ly_xianshi'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released with the activity; code touching these
    // fields after unbind sees null.
    target.toolbar_title = null;
    target.toolbar_top = null;
    target.toolbar_menu_tv = null;
    target.Circle_friends = null;
    target.my_head_img = null;
    target.my_nick_name_tx = null;
    target.friends_circle_top_img = null;
    target.age_height_weight = null;
    target.signature = null;
    target.publish_dy = null;
    target.signature_un = null;
    target.ly_xianshi = null;
  }
}
