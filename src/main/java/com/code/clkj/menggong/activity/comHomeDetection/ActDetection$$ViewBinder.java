/*
 * Connects ActDetection's annotated fields and click handler to the inflated layout through
 * ButterKnife's Finder. bind looks up each id, casts the view into the matching target field, and
 * for the four clickable ids attaches a DebouncingOnClickListener that forwards to
 * target.OnViewClicked. unbind nulls only the eight fields; the listeners stay on the views.
 */
package com.code.clkj.menggong.activity.comHomeDetection;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;

public class ActDetection$$ViewBinder<T extends ActDetection> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field or method in that error; castView then casts to the field's declared type.
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        // This id both fills a field and gets the click forwarder, so the message names both.
        view = finder.findRequiredView(source, R.id.mSendVerificationCode, "field 'mSendVerificationCode' and method 'OnViewClicked'");
        target.mSendVerificationCode = finder.castView(view, R.id.mSendVerificationCode, "field 'mSendVerificationCode'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches OnViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone_num, "field 'phone_num'");
        target.phone_num = finder.castView(view, R.id.phone_num, "field 'phone_num'");
        view = finder.findRequiredView(source, R.id.check_name, "field 'check_name'");
        target.check_name = finder.castView(view, R.id.check_name, "field 'check_name'");
        view = finder.findRequiredView(source, R.id.check_name_root, "field 'check_name_root' and method 'OnViewClicked'");
        target.check_name_root = finder.castView(view, R.id.check_name_root, "field 'check_name_root'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Code, "field 'Code'");
        target.Code = finder.castView(view, R.id.Code, "field 'Code'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        // textView3 and yy_time are bound only for clicks; ActDetection keeps no field for them,
        // so unbind has nothing to clear for these two.
        view = finder.findRequiredView(source, R.id.textView3, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.yy_time, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views; the click listeners
        // set in bind remain on the views.
        target.toolbar_top = null;
        target.toolbar_title = null;
        target.mSendVerificationCode = null;
        target.phone_num = null;
        target.check_name = null;
        target.check_name_root = null;
        target.Code = null;
        target.tv_time = null;
    }
}
