/*
 * Registers a new account and then logs in automatically with the same phone and password. The
 * send-code button validates the number and calls registerCode. The submit button checks the
 * required fields and calls appUserRegister. When registration succeeds, appUserRegisterSuccess
 * calls userLogin with the credentials saved at submit. The progress dialog shown at submit stays
 * up through both requests until login succeeds or a message is toasted. After login, ActHome
 * opens in a fresh task, so this flow cannot be reached again with Back.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comHome.ActHome;
import com.code.clkj.menggong.response.RespActRegister;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 注册: 发送验证码 → 注册 → 自动登录
 */
public class ActRegister extends TempActivity implements ViewActRegisterI, View.OnClickListener {

    private Toolbar toolbar_top;
    private EditText register_phone;
    private EditText register_code;
    private EditText register_password;
    private EditText register_nickname;
    private EditText register_recommended;
    private RadioGroup register_sex;
    private TextView register_send_code;

    private PreActRegisterI mPreI;
    private TempTimeUtil tempTimeUtil;
    /**
     * Stored at submit together with mPwd so that appUserRegisterSuccess logs in with exactly the
     * values that were registered.
     */
    private String mPhone;
    private String mPwd;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_register);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        register_phone = (EditText) findViewById(R.id.register_phone);
        register_code = (EditText) findViewById(R.id.register_code);
        register_password = (EditText) findViewById(R.id.register_password);
        register_nickname = (EditText) findViewById(R.id.register_nickname);
        register_recommended = (EditText) findViewById(R.id.register_recommended);
        register_sex = (RadioGroup) findViewById(R.id.register_sex);
        register_send_code = (TextView) findViewById(R.id.register_send_code);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        mPreI = new PreActRegisterImpl(this);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        register_send_code.setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        // Same 60-second countdown as on the forget-password screen: sixty ticks of 1000 ms on
        // register_send_code.
        tempTimeUtil = new TempTimeUtil(60000L, 1000L, register_send_code);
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
        switch (v.getId()) {
            case R.id.register_send_code:
                String phone = register_phone.getText().toString().trim();
                // Only the send-code path checks the number's format. Submit checks only that the
                // fields are non-empty.
                if (!new TempRegexUtil().checkMobile(phone)) {
                    toast("请输入正确的手机号");
                } else {
                    showPro();
                    mPreI.registerCode(phone);
                }
                break;
            case R.id.register_btn:
                mPhone = register_phone.getText().toString().trim();
                // The password is not trimmed, so spaces are kept and sent exactly as typed, both
                // for registration and for the login that follows.
                mPwd = register_password.getText().toString();
                String code = register_code.getText().toString().trim();
                String nick = register_nickname.getText().toString().trim();
                // If the woman button is checked the value is "2". If the man button is checked,
                // or nothing is checked, it is "1".
                String sex = register_sex.getCheckedRadioButtonId() == R.id.register_sex_woman ? "2" : "1";
                if (TextUtils.isEmpty(mPhone)) {
                    toast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                } else if (TextUtils.isEmpty(mPwd)) {
                    toast("请输入密码");
                } else if (TextUtils.isEmpty(nick)) {
                    toast("请输入昵称");
                } else {
                    showPro();
                    // The recommended-code field is optional here: it is passed trimmed and may be
                    // empty. The fifth argument is always an empty string.
                    mPreI.appUserRegister(mPhone, mPwd, code, register_recommended.getText().toString().trim(), "", sex, nick);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void registerCodeSuccess(TempResponse response) {
        // Hides the dialog shown when the code was requested, then starts the countdown only after
        // the server confirms.
        disPro();
        showToast("验证码已发送");
        tempTimeUtil.start();
    }

    @Override
    public void appUserRegisterSuccess(RespActRegister response) {
        // 注册成功后自动登录
        mPreI.userLogin(mPhone, mPwd);
    }

    @Override
    public void userLoginSuccess(ResponseLoginInfo data) {
        disPro();
        Intent intent = new Intent(this, ActHome.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, including the
        // login screen below this one, so Back from home does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
        // Dismisses first, so validation messages and server messages both clear any pending
        // progress dialog.
        disPro();
        showToast(msg);
    }
}
