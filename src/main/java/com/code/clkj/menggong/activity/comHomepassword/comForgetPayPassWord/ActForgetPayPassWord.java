/*
 * Resets a forgotten payment password in two steps. First it requests a verification code for a
 * phone number, then it submits that code with a new password. Both buttons share one listener
 * that routes to OnViewClicked, which validates input, shows the progress dialog and calls the
 * presenter. The presenter answers through sendForgetPayPwdCodeSuccess, which starts a 60-second
 * countdown on the send-code label, or through forgetUserPayPwdSuccee, which closes the screen.
 */
package com.code.clkj.menggong.activity.comHomepassword.comForgetPayPassWord;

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

/*
* 忘记支付密码
* */
public class ActForgetPayPassWord extends TempActivity implements ViewForgetPayPassWordI {

    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private EditText forget_pay_phone;
    private EditText forget_pay_code;
    private TextView forget_pay_send_code;
    private EditText forget_pay_pwd;
    /**
     * Countdown bound to forget_pay_send_code. It is started only by a successful code request.
     */
    private TempTimeUtil tempTimeUtil;
    private PreForgetPayPassWordI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_forget_pay_password);
    }

    @Override
    protected void findViews() {
        mPreI = new PreForgetPayPassWordImpl(this);
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        forget_pay_phone = (EditText) findViewById(R.id.forget_pay_phone);
        forget_pay_code = (EditText) findViewById(R.id.forget_pay_code);
        forget_pay_send_code = (TextView) findViewById(R.id.forget_pay_send_code);
        forget_pay_pwd = (EditText) findViewById(R.id.forget_pay_pwd);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("忘记支付密码");
        toolbar_title.setTextSize(18);
        // Total time is 60000 ms in 1000 ms ticks, so the label runs for 60 seconds with the tick
        // and finish strings set on the next two lines.
        tempTimeUtil = new TempTimeUtil(60000L, 1000L, forget_pay_send_code);
        tempTimeUtil.setTickString(getString(R.string.Send));
        tempTimeUtil.setFinishString(getString(R.string.Retrieve_verification_code));
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener serves both the send-code label and the submit button; OnViewClicked tells
        // them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        };
        forget_pay_send_code.setOnClickListener(listener);
        findViewById(R.id.forget_pay_btn).setOnClickListener(listener);
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
        // The phone number is read before the switch because both branches pass it to the
        // presenter.
        String phone = forget_pay_phone.getText().toString();
        switch (v.getId()) {
            case R.id.forget_pay_send_code:
                // If the number is empty or fails TempRegexUtil.checkMobile, the request stops
                // with a toast and nothing is sent or shown.
                if (TextUtils.isEmpty(phone) || !new TempRegexUtil().checkMobile(phone)) {
                    toast("请输入正确的电话号码");
                } else {
                    showPro();
                    mPreI.sendForgetCode(phone);
                }
                break;
            case R.id.forget_pay_btn:
                String code = forget_pay_code.getText().toString();
                String pwd = forget_pay_pwd.getText().toString();
                // The code is checked before the password, so with both fields empty only the code
                // prompt appears.
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                } else if (TextUtils.isEmpty(pwd)) {
                    toast("请输入新支付密码");
                } else {
                    showPro();
                    mPreI.forgetUserPayPwd(phone, code, pwd);
                }
                break;
        }
    }

    @Override
    public void sendForgetPayPwdCodeSuccess(TempResponse response) {
        toast(response.getMsg());
        // The countdown starts only after the server accepts the code request with flag 1, not
        // when the label is tapped.
        tempTimeUtil.start();
    }

    @Override
    public void forgetUserPayPwdSuccee(TempResponse response) {
        toast(response.getMsg());
        // The presenter has already dismissed the progress dialog before calling this, so
        // finishing here leaves no dialog open.
        finish();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        showToast(e.message);
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }
}
