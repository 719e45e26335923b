/*
 * Changes the login password. It checks that the old password is filled in and that the new one is
 * typed identically twice, then calls the presenter with the stored online tag. The new password
 * is kept in a field until the server confirms the change. Only then is it written into login
 * config.
 */
package com.code.clkj.menggong.activity.comHomepassword.comResetLoginPassword;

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
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;

/*
* 修改登录密码
* */
public class ActResetLoginPW extends TempActivity implements ViewActResetLoginPWI {

    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private EditText old_pwd;
    private EditText new_pwd;
    private EditText new_pwd_again;
    /**
     * Holds the new password between the click and resetLoginPwdSuccee. The success callback saves
     * this value, so it is assigned before the request is sent.
     */
    private String mNewPwd;
    private PreActResetLoginPWI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_reset_login_pw);
    }

    @Override
    protected void findViews() {
        mPreI = new PreActResetLoginPWImpl(this);
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        old_pwd = (EditText) findViewById(R.id.old_pwd);
        new_pwd = (EditText) findViewById(R.id.new_pwd);
        new_pwd_again = (EditText) findViewById(R.id.new_pwd_again);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("修改登录密码");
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
        findViewById(R.id.reset_login_btn).setOnClickListener(new View.OnClickListener() {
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
            case R.id.reset_login_btn:
                String oldPwd = old_pwd.getText().toString();
                // Assigned to the field rather than a local, because the success callback reads it
                // after the request returns.
                mNewPwd = new_pwd.getText().toString();
                // Checks run in order: old password, new password, then repeat. The first failure
                // shows its toast and stops. For example, an old password with an empty new one
                // gets only the new-password prompt.
                if (TextUtils.isEmpty(oldPwd)) {
                    toast("请输入原密码");
                } else if (TextUtils.isEmpty(mNewPwd)) {
                    toast("请输入新密码");
                } else if (!mNewPwd.equals(new_pwd_again.getText().toString())) {
                    toast("两次输入的密码不一致");
                } else {
                    // The progress dialog is shown before the call and dismissed in
                    // resetLoginPwdSuccee.
                    showPro();
                    mPreI.resetLoginPwd(TempLoginConfig.sf_getOnlineTag(), oldPwd, mNewPwd);
                }
                break;
        }
    }

    @Override
    public void resetLoginPwdSuccee(TempResponse response) {
        disPro();
        // 之后的请求都带 sf_getPwd(), 保存的登录密码换成新密码
        TempLoginConfig.sf_savePwd(mNewPwd);
        // The server message is shown after the stored password is updated. Finishing then returns
        // to the previous screen.
        toast(response.getMsg());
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
