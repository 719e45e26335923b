/*
 * Changes the payment password. The user enters the old password and the new one twice, and the
 * button validates them before passing old and new to the presenter. The presenter adds the stored
 * credentials, closes the progress dialog on any reply, and calls ResetPayPassword on success,
 * which toasts the server message and closes the screen. Unlike the login password change, nothing
 * is saved locally.
 */
package com.code.clkj.menggong.activity.comHomepassword.comResetPayPassword;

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
import com.lf.tempcore.tempResponse.TempResponse;

/*
* 修改支付密码
* */
public class ActResetPayPassword extends TempActivity implements ViewResetPayPasswordI {

    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private EditText old_pay_pwd;
    private EditText new_pay_pwd;
    private EditText new_pay_pwd_again;
    private PreResetPayPasswordI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_reset_pay_password);
    }

    @Override
    protected void findViews() {
        mPreI = new PreResetPayPasswordImpl(this);
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        old_pay_pwd = (EditText) findViewById(R.id.old_pay_pwd);
        new_pay_pwd = (EditText) findViewById(R.id.new_pay_pwd);
        new_pay_pwd_again = (EditText) findViewById(R.id.new_pay_pwd_again);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("修改支付密码");
        toolbar_title.setTextSize(18);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.reset_pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.reset_pay_btn:
                // Checks stop at the first failure: an empty old password, then an empty new
                // password, then a mismatch between the two new fields.
                String oldPwd = old_pay_pwd.getText().toString();
                String newPwd = new_pay_pwd.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    toast("请输入原支付密码");
                } else if (TextUtils.isEmpty(newPwd)) {
                    toast("请输入新支付密码");
                } else if (!newPwd.equals(new_pay_pwd_again.getText().toString())) {
                    // A new value of "123456" with a repeat of "12345" fails here, even though
                    // both fields are non-empty.
                    toast("两次输入的密码不一致");
                } else {
                    // The presenter dismisses this dialog in both onSucceed and onError.
                    showPro();
                    mPreI.resetPayPwd(oldPwd, newPwd);
                }
                break;
        }
    }

    @Override
    public void ResetPayPassword(TempResponse reps) {
        toast(reps.getMsg());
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
