/*
 * Abstract base activity that registers itself with AppManager for its lifetime, drives setup
 * through four abstract hooks that onCreate calls once each, and offers toast and shared
 * progress-dialog helpers.
 */
package com.lf.tempcore.tempActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.lf.tempcore.comApp.AppManager;

import butterknife.ButterKnife;

/**
 * 所有页面的基类。
 * onCreate 顺序: setContentView(Bundle) → ButterKnife.bind → findViews → bindValues → setListeners。
 * bindValues 在 setListeners 之前: ActPaymentMethodActivity1 在 bindValues 里读取 state, 在 setListeners 里使用它。
 */
public abstract class TempActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Subclasses set their layout in this hook; ButterKnife.bind has to follow it because it
        // looks up views in the content already set.
        setContentView(savedInstanceState);
        ButterKnife.bind(this);
        findViews();
        bindValues();
        setListeners();
    }

    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void findViews();

    protected abstract void setListeners();

    protected abstract void bindValues();

    protected abstract void OnViewClicked(View v);

    public Context getTempContext() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(boolean cancelable) {
        if (mProgressDialog == null) {
            // Created once and reused; later calls only update cancelable and show it again.
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog window from outliving the activity.
        dismissProgressDialog();
        // Unregistering here keeps AppManager from finishing an activity that is already gone.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
