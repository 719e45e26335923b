/*
 * Binds ActCommentActivity's title, toolbar and comment-list fields to views found by id in the
 * source passed to bind, using ButterKnife's finder. findRequiredView fails with the quoted field
 * description if an id is absent from the layout. unbind sets the same three fields back to null.
 */
package com.code.clkj.menggong.activity.comAnchorStore;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.TempRecyclerView;

public class ActCommentActivity$$ViewBinder<T extends com.code.clkj.menggong.activity.comAnchorStore.ActCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    // castView converts the found view to the field's declared type, here TextView.
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.comment_recyclerview, "field 'comment_recyclerview'");
    target.comment_recyclerview = finder.castView(view, R.id.comment_recyclerview, "field 'comment_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar_title = null;
    target.toolbar_top = null;
    target.comment_recyclerview = null;
  }
}
