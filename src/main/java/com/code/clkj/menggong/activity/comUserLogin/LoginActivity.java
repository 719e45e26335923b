/*
 * Logs in with a phone number and password and links to the registration and forgot-password
 * screens. OnViewClicked validates the fields, shows a progress dialog and calls PreActLoginImpl.
 * The presenter saves the login info before calling userLoginSuccess, which opens ActHome and
 * closes this screen. When the screen is started with the extra "isExitLogin" set to true, it
 * shows a logged-out notice once.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comHome.ActHome;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * 登录 (extra "isExitLogin": 从设置页退出登录后打开)
 */
public class LoginActivity extends TempActivity implements ViewActLoginI, View.OnClickListener {

    private EditText login_phone;
    private EditText login_password;

    private PreActLoginI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_login);
        // savedInstanceState is null only on first creation, so the notice is not shown again when
        // the activity is recreated, for example after a rotation.
        if (savedInstanceState == null && getIntent().getBooleanExtra("isExitLogin", false)) {
            showToast("已退出登录");
        }
    }

    @Override
    protected void findViews() {
        login_phone = (EditText) findViewById(R.id.login_phone);
        login_password = (EditText) findViewById(R.id.login_password);
        mPreI = new PreActLoginImpl(this);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
    }

    @Override
    protected void bindValues() {

    }

    @Override
    public void onClick(View v) {
        OnViewClicked(v);
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                String phone = login_phone.getText().toString().trim();
                // The password is not trimmed; spaces are sent as typed.
                String pwd = login_password.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    toast("请输入密码");
                } else {
                    // The presenter's callbacks hide this dialog on every outcome.
                    showPro();
                    mPreI.userLogin(phone, pwd);
                }
                break;
            case R.id.login_register:
                // This screen stays on the stack, so Back from registration or password reset
                // returns here.
                startActivity(new Intent(this, ActRegister.class));
                break;
            case R.id.login_forget:
                startActivity(new Intent(this, ActForgetPassword.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void userLoginSuccess(ResponseLoginInfo dataInfo) {
        // No task flags are set, unlike in ActRegister. Only this activity is finished, and
        // anything beneath it in the task remains under ActHome.
        startActivity(new Intent(this, ActHome.class));
        finish();
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        toast(e.message);
    }

    @Override
    public void toast(String msg) {
        // Dismisses first, so a validation message also clears any progress dialog still showing.
        disPro();
        showToast(msg);
    }
}
