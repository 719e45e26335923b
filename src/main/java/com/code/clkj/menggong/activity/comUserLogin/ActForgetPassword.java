/*
 * Resets a forgotten login password in two steps. The user first requests an SMS code for a phone
 * number, then submits the phone, the code and a new password. Clicks on the send-code text and on
 * the submit button go through onClick to OnViewClicked. That method validates the input, shows a
 * progress dialog and calls PreActForgetPasswordImpl. The presenter hides the dialog and answers
 * through sendForgetCodeSuccess, doForgetSuccess, toast or showConntectError. A TempTimeUtil bound
 * to the send-code text counts down once a code has been sent.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 忘记登录密码: 验证码 → 新密码
 */
public class ActForgetPassword extends TempActivity implements ViewActForgetPasswordI, View.OnClickListener {

    private Toolbar toolbar_top;
    private EditText forget_phone;
    private EditText forget_code;
    private EditText forget_password;
    private TextView forget_send_code;

    private PreActForgetPasswordI mPreI;
    /**
     * Created in setListeners with a total of 60000 ms and a step of 1000 ms, which gives sixty
     * one-second ticks that update forget_send_code.
     */
    private TempTimeUtil tempTimeUtil;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_forget_password);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        forget_phone = (EditText) findViewById(R.id.forget_phone);
        forget_code = (EditText) findViewById(R.id.forget_code);
        forget_password = (EditText) findViewById(R.id.forget_password);
        forget_send_code = (TextView) findViewById(R.id.forget_send_code);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        // The presenter is created here, so findViews must have run before any click reaches
        // OnViewClicked.
        mPreI = new PreActForgetPasswordImpl(this);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        forget_send_code.setOnClickListener(this);
        findViewById(R.id.forget_btn).setOnClickListener(this);
        // Needs forget_send_code from findViews. Its tick text and finish text both come from
        // string resources.
        tempTimeUtil = new TempTimeUtil(60000L, 1000L, forget_send_code);
        tempTimeUtil.setTickString(getString(R.string.Send));
        tempTimeUtil.setFinishString(getString(R.string.Retrieve_verification_code));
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
        // The phone is read once for both buttons, and trim drops surrounding spaces.
        String phone = forget_phone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.forget_send_code:
                // Only the send-code path checks the mobile number format. The submit path checks
                // only that each field is non-empty.
                if (!new TempRegexUtil().checkMobile(phone)) {
                    toast("请输入正确的手机号");
                } else {
                    // The presenter's callbacks hide this dialog whether the request succeeds,
                    // fails by flag or errors.
                    showPro();
                    mPreI.sendForgetCode(phone);
                }
                break;
            case R.id.forget_btn:
                String code = forget_code.getText().toString().trim();
                // The password is not trimmed, so leading and trailing spaces are kept, and a
                // password made only of spaces passes the empty check.
                String pwd = forget_password.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                } else if (TextUtils.isEmpty(pwd)) {
                    toast("请输入新密码");
                } else {
                    showPro();
                    mPreI.doForget(phone, code, pwd);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendForgetCodeSuccess(TempResponse data) {
        showToast("验证码已发送");
        // The countdown starts only after the server confirms the send. A failed send leaves it
        // unstarted.
        tempTimeUtil.start();
    }

    @Override
    public void doForgetSuccess(TempResponse data) {
        showToast("密码修改成功");
        // Closes this screen after a successful reset and returns to the screen that opened it.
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
        // Routed through toast so that the progress dialog is dismissed as well.
        toast(e.message);
    }

    @Override
    public void toast(String msg) {
        // Dismisses first, so validation messages and server messages both clear any progress
        // dialog still showing.
        disPro();
        showToast(msg);
    }
}
