/*
 * Binds the password screen's views for the activity: four views are stored in fields and four get
 * click listeners, each of which calls OnViewClicked with the clicked view so the activity can
 * switch on its id. Payment_password_No is both stored and clickable, while the forget and two
 * reset entries are wired only for clicks. unbind nulls the four fields but leaves the click
 * listeners in place on the views.
 */
package com.code.clkj.menggong.activity.comHomepassword;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;

public class ActPassWord$$ViewBinder<T extends ActPassWord> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.<Toolbar>castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.<TextView>castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.Payment_password_Yes, "field 'Payment_password_Yes'");
    target.Payment_password_Yes = finder.<LinearLayout>castView(view, R.id.Payment_password_Yes, "field 'Payment_password_Yes'");
    view = finder.findRequiredView(source, R.id.Payment_password_No, "field 'Payment_password_No' and method 'OnViewClicked'");
    target.Payment_password_No = finder.<LinearLayout>castView(view, R.id.Payment_password_No, "field 'Payment_password_No'");
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // rapid double tap reaches OnViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // This view gets only a listener and no field, so the description names just the method, and a
    // missing id is reported against OnViewClicked.
    view = finder.findRequiredView(source, R.id.Forget_pay_password, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Reset_login_password, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Reset_payment_password, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar_top = null;
    target.toolbar_title = null;
    target.Payment_password_Yes = null;
    target.Payment_password_No = null;
  }
}
