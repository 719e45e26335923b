/*
 * Binds ActtuijianUser's toolbar, title and list fields to views from the source by resource id,
 * and clears them again in unbind. bind uses findRequiredView, so a layout lacking any of the
 * three ids fails with the quoted field name, and castView checks each view's type. unbind nulls
 * the fields, which several of ActtuijianUser's callbacks test before touching mNearUser.
 */
package com.code.clkj.menggong.activity.comHomepassword.comPayPassWord;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.TempRecyclerView;

public class ActtuijianUser$$ViewBinder<T extends ActtuijianUser> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.<Toolbar>castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.<TextView>castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.mNearUser, "field 'mNearUser'");
    target.mNearUser = finder.<TempRecyclerView>castView(view, R.id.mNearUser, "field 'mNearUser'");
  }

  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.toolbar_title = null;
    target.mNearUser = null;
  }
}
