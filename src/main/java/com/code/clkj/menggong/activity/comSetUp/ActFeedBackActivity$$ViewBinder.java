/*
 * Binds the toolbar, title, content and phone fields of an ActFeedBackActivity and sends clicks on
 * the save button to its OnViewClicked; unbind clears the four fields.
 */
package com.code.clkj.menggong.activity.comSetUp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;

public class ActFeedBackActivity$$ViewBinder<T extends ActFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phone_num'");
    target.phone_num = finder.castView(view, R.id.phone_num, "field 'phone_num'");
    // The save button is looked up only for its click handler and gets no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.save_feedback, "method 'OnViewClicked'");
    // Debouncing drops repeat taps on save that arrive before the first tap has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.toolbar_title = null;
    target.content = null;
    target.phone_num = null;
  }
}
