/*
 * Connects ActMyGiftActivity to its layout. bind looks up each required view by id, casts it into
 * the matching activity field, and gives the two tab buttons and the toolbar menu text a click
 * listener. Every such listener forwards to the single OnViewClicked handler, which then branches
 * on the view id. unbind nulls the same fields so that views are no longer held once the activity
 * releases them.
 */
package com.code.clkj.menggong.activity.comLiveMyGift;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;

public class ActMyGiftActivity$$ViewBinder<T extends com.code.clkj.menggong.activity.comLiveMyGift.ActMyGiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout. The description string
    // names both the field and the method, so that failure message points at the right member.
    view = finder.findRequiredView(source, R.id.receive_gift_btn, "field 'receive_gift_btn' and method 'OnViewClicked'");
    target.receive_gift_btn = finder.castView(view, R.id.receive_gift_btn, "field 'receive_gift_btn'");
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_gift_btn, "field 'send_gift_btn' and method 'OnViewClicked'");
    target.send_gift_btn = finder.castView(view, R.id.send_gift_btn, "field 'send_gift_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_menu_tv, "field 'toolbar_menu_tv' and method 'OnViewClicked'");
    target.toolbar_menu_tv = finder.castView(view, R.id.toolbar_menu_tv, "field 'toolbar_menu_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The layout id is spelled mGiftrViewPager while the field is mGiftViewPager; both spellings
    // must stay as they are for the lookup to work.
    view = finder.findRequiredView(source, R.id.mGiftrViewPager, "field 'mGiftViewPager'");
    target.mGiftViewPager = finder.castView(view, R.id.mGiftrViewPager, "field 'mGiftViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind.
    target.receive_gift_btn = null;
    target.send_gift_btn = null;
    target.toolbar_top = null;
    target.toolbar_title = null;
    target.toolbar_menu_tv = null;
    target.mGiftViewPager = null;
  }
}
