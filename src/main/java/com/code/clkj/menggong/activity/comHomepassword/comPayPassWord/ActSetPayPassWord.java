/*
 * Sets a payment password. The user types it twice, and the single button validates the pair and
 * passes it with the stored online tag to the presenter. On success the screen toasts the server
 * message, sets result code 1010 and closes.
 */
package com.code.clkj.menggong.activity.comHomepassword.comPayPassWord;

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
* 设置支付密码, 成功后 setResult(1010)
* */
public class ActSetPayPassWord extends TempActivity implements ViewSetPayPassWordI {

    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private EditText pay_pwd;
    private EditText pay_pwd_again;
    private PreSetPayPassWordI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_set_pay_password);
    }

    @Override
    protected void findViews() {
        mPreI = new PreSetPayPassWordImpl(this);
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        pay_pwd = (EditText) findViewById(R.id.pay_pwd);
        pay_pwd_again = (EditText) findViewById(R.id.pay_pwd_again);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("设置支付密码");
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
        findViewById(R.id.pay_pwd_btn).setOnClickListener(new View.OnClickListener() {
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
            case R.id.pay_pwd_btn:
                // Only the first field is checked for emptiness. A non-empty first field with an
                // empty or different second field fails the equals test below.
                String pwd = pay_pwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入支付密码");
                } else if (!pwd.equals(pay_pwd_again.getText().toString())) {
                    toast("两次输入的密码不一致");
                } else {
                    // The online tag is read from login config at click time and passed together
                    // with the password.
                    mPreI.setUserPayPwd(TempLoginConfig.sf_getOnlineTag(), pwd);
                }
                break;
        }
    }

    @Override
    public void setUserPayPwdSuccee(TempResponse response) {
        toast(response.getMsg());
        // The result code is set before finish(), because Android delivers the result recorded at
        // finish time; the launching activity can match on 1010.
        setResult(1010);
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
