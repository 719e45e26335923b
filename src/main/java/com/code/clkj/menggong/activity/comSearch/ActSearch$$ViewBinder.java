/*
 * Wires the search screen's views into an ActSearch instance: bind looks up each view by id,
 * stores it in the matching field and attaches click handlers, and unbind clears those fields
 * again. The back button, the search text and the search icon all route into the one OnViewClicked
 * method, which tells them apart by view id.
 */
package com.code.clkj.menggong.activity.comSearch;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.TempRecyclerView;

public class ActSearch$$ViewBinder<T extends ActSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is not in
    // the layout, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.act_search_rcy, "field 'act_search_rcy'");
    target.act_search_rcy = finder.castView(view, R.id.act_search_rcy, "field 'act_search_rcy'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'OnViewClicked'");
    target.toolbar_back = finder.castView(view, R.id.toolbar_back, "field 'toolbar_back'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_search_tx, "field 'toolbar_search_tx' and method 'OnViewClicked'");
    target.toolbar_search_tx = finder.castView(view, R.id.toolbar_search_tx, "field 'toolbar_search_tx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_search_ed, "field 'toolbar_search_ed'");
    target.toolbar_search_ed = finder.castView(view, R.id.toolbar_search_ed, "field 'toolbar_search_ed'");
    // The search icon gets no field on the target; it is looked up only to attach the click
    // handler.
    view = finder.findRequiredView(source, R.id.act_home_icon_search_detail, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.act_search_rcy = null;
    target.toolbar_top = null;
    target.toolbar_back = null;
    target.toolbar_search_tx = null;
    target.toolbar_search_ed = null;
  }
}
