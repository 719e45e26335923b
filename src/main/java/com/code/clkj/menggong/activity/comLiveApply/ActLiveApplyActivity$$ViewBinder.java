/*
 * Connects the apply screen's views to the activity. bind finds each required view by id in
 * source, casts it and stores it in a target field. It also attaches click listeners that all call
 * target.OnViewClicked. unbind clears the stored fields afterwards, so bind must run before any of
 * those fields is read.
 */
package com.code.clkj.menggong.activity.comLiveApply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;

/**
 * T is the activity type, so the same binder can fill the fields of ActLiveApplyActivity or of a
 * subclass.
 */
public class ActLiveApplyActivity$$ViewBinder<T extends com.code.clkj.menggong.activity.comLiveApply.ActLiveApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is cast and stored, and given a listener
        // where needed, before the next lookup replaces it.
        View view;
        // findRequiredView fails when the id is absent from source. The quoted text names the
        // field or method, so that failure says which binding broke.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.live_sex_edit, "field 'live_sex_edit'");
        target.live_sex_edit = finder.castView(view, R.id.live_sex_edit, "field 'live_sex_edit'");
        view = finder.findRequiredView(source, R.id.live_name_edit, "field 'live_name_edit'");
        target.live_name_edit = finder.castView(view, R.id.live_name_edit, "field 'live_name_edit'");
        view = finder.findRequiredView(source, R.id.body_address_area_text, "field 'body_address_area_text'");
        target.body_address_area_text = finder.castView(view, R.id.body_address_area_text, "field 'body_address_area_text'");
        view = finder.findRequiredView(source, R.id.live_age_edit, "field 'live_age_edit'");
        target.live_age_edit = finder.castView(view, R.id.live_age_edit, "field 'live_age_edit'");
        view = finder.findRequiredView(source, R.id.live_phone_edit, "field 'live_phone_edit'");
        target.live_phone_edit = finder.castView(view, R.id.live_phone_edit, "field 'live_phone_edit'");
        // idcard01 and idcard02 are both stored in fields and clickable, so the activity can later
        // change their images.
        view = finder.findRequiredView(source, R.id.idcard01, "field 'idcard01' and method 'OnViewClicked'");
        target.idcard01 = finder.castView(view, R.id.idcard01, "field 'idcard01'");
        // The debouncing listener drops a repeat tap that arrives while an earlier click is still
        // being handled, so OnViewClicked is not run twice for one double tap.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.idcard02, "field 'idcard02' and method 'OnViewClicked'");
        target.idcard02 = finder.castView(view, R.id.idcard02, "field 'idcard02'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnViewClicked(p0);
                    }
                });
        // address, choose_sex and live_submit_btn are only clickable; no field holds them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.address, "method 'OnViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.choose_sex, "method 'OnViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.live_submit_btn, "method 'OnViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnViewClicked(p0);
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.toolbar_title = null;
        target.toolbar_top = null;
        target.live_sex_edit = null;
        target.live_name_edit = null;
        target.body_address_area_text = null;
        target.live_age_edit = null;
        target.live_phone_edit = null;
        target.idcard01 = null;
        target.idcard02 = null;
    }
}
