/*
 * Connects the activity's three view fields to views in its layout. bind looks up each required id
 * in the source and casts it to the field's type. unbind clears the same fields to null so the
 * activity stops holding the views.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.TempRecyclerView;

public class ActMyOrderActivity$$ViewBinder<T extends ActMyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a renamed id breaks binding here.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.live_my_order, "field 'live_my_order'");
    target.live_my_order = finder.castView(view, R.id.live_my_order, "field 'live_my_order'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar_title = null;
    target.toolbar_top = null;
    target.live_my_order = null;
  }
}
