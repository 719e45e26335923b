/*
 * ButterKnife binder for ActMoreHotLive. It finds the toolbar title, toolbar, back button and list
 * view by id and assigns them to the activity's fields; a missing required view fails with the
 * quoted field name. The back button also gets a click listener that forwards to OnViewClicked,
 * and unbind sets all four fields back to null.
 */
package com.code.clkj.menggong.fragment.comHome.MoreLive;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.TempRecyclerView;

public class ActMoreHotLive$$ViewBinder<T extends ActMoreHotLive> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'OnViewClicked'");
    target.toolbar_back = finder.castView(view, R.id.toolbar_back, "field 'toolbar_back'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on back calls
    // OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.more_hot_live_rcy, "field 'more_hot_live_rcy'");
    target.more_hot_live_rcy = finder.castView(view, R.id.more_hot_live_rcy, "field 'more_hot_live_rcy'");
  }

  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.toolbar_top = null;
    target.toolbar_back = null;
    target.more_hot_live_rcy = null;
  }
}
