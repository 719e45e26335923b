/*
 * Connects the settings screen's layout to ActSetUpActivity. bind looks up each view by id in
 * source through the Finder and stores six of them in the target's fields. It sends clicks on
 * seven views to the target's single OnViewClicked handler. unbind clears only those six fields
 * and leaves the click listeners on the views.
 */
package com.code.clkj.menggong.activity.comSetUp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;

public class ActSetUpActivity$$ViewBinder<T extends ActSetUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method in the error that ButterKnife raises when source
    // has no view with this id, so a missing id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    // castView converts the found View to the declared type of the field it is assigned to, here
    // Toolbar.
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    // phone is both a field and a click target, so this one lookup feeds the cast and the listener
    // below.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'OnViewClicked'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // ButterKnife's debouncing listener drops rapid repeat clicks. The clicked view is passed on
    // so that OnViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_login, "field 'exit_login' and method 'OnViewClicked'");
    target.exit_login = finder.castView(view, R.id.exit_login, "field 'exit_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ck_box, "field 'ck_box' and method 'OnViewClicked'");
    target.ck_box = finder.castView(view, R.id.ck_box, "field 'ck_box'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // This id and the three that follow have a click handler but no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.Common_problem, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Feedback, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Aboutus, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hcql, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The target then no longer holds the views, but the listeners that
   * call back into it remain.
   */
  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.toolbar_title = null;
    target.textView2 = null;
    target.phone = null;
    target.exit_login = null;
    target.ck_box = null;
  }
}
