/*
 * Looks up the three views of the follow-list screen in the given source and stores each on the
 * activity, cast to its field type; unbind clears the same three fields.
 */
package com.code.clkj.menggong.activity.comHomefollow;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.TempRecyclerView;

public class ActHomefollow$$ViewBinder<T extends ActHomefollow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, and castView fails the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.act_home_follow_rcv, "field 'act_home_follow_rcv'");
    target.act_home_follow_rcv = finder.<TempRecyclerView>castView(view, R.id.act_home_follow_rcv, "field 'act_home_follow_rcv'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.<Toolbar>castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.<TextView>castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  @Override
  public void unbind(T target) {
    target.act_home_follow_rcv = null;
    target.toolbar_top = null;
    target.toolbar_title = null;
  }
}
