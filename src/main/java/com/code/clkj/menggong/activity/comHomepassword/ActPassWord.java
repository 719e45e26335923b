/*
 * Runs the password management screen, which shows either a panel for an existing payment password
 * or an entry to set one, and opens separate screens to reset or recover passwords. Which panel
 * shows is decided first from a flag cached in SharedPreferences; if that flag is not set, the
 * presenter asks the server, and a result of "1" caches the flag and switches panels. Clicks
 * arrive through OnViewClicked and are routed by view id, and coming back from the set-password
 * screen with result code 1010 also switches to the existing-password panel.
 */
package com.code.clkj.menggong.activity.comHomepassword;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comHomepassword.comForgetPayPassWord.ActForgetPayPassWord;
import com.code.clkj.menggong.activity.comHomepassword.comPayPassWord.ActSetPayPassWord;
import com.code.clkj.menggong.activity.comHomepassword.comResetLoginPassword.ActResetLoginPW;
import com.code.clkj.menggong.activity.comHomepassword.comResetPayPassword.ActResetPayPassword;
import com.code.clkj.menggong.response.RespActPassWord;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;

/*
*密码管理
* */

public class ActPassWord extends TempActivity implements ViewActPassWordI {

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.Payment_password_Yes)
    LinearLayout Payment_password_Yes;
    @Bind(R.id.Payment_password_No)
    LinearLayout Payment_password_No;
    private AlertDialog mCommitDialog;
    /**
     * Holds the cached flag as read in findViews; neither the server callback nor onActivityResult
     * updates this field.
     */
    boolean isSetPayPwd;
    private PreActPassWordI mPreActPassWordI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_password);
    }

    @Override
    protected void findViews() {
        mPreActPassWordI = new PreActPassWordImpl(this);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("密码管理");
        toolbar_title.setTextSize(18);

        // A missing file or key reads as false, so a first visit always asks the server; once true
        // is stored, nothing in this class clears it, and later visits skip the server check.
        isSetPayPwd = getSharedPreferences("isSetPayPwdSuccee", MODE_PRIVATE).getBoolean("isSetPayPwd", false);
        if (isSetPayPwd) {
            Payment_password_Yes.setVisibility(View.VISIBLE);
            Payment_password_No.setVisibility(View.GONE);
        } else {
            Payment_password_Yes.setVisibility(View.GONE);
            Payment_password_No.setVisibility(View.VISIBLE);
            // Until the server answers, the set-password entry stays visible.
            mPreActPassWordI.isSetPayPwd(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPwd(),TempLoginConfig.sf_getOnlineTag());
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.Reset_payment_password, R.id.Forget_pay_password, R.id.Payment_password_No, R.id.Reset_login_password})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.Reset_payment_password:/*重置支付密码*/
                startActivity(new Intent(this, ActResetPayPassword.class));
                break;
            case R.id.Forget_pay_password:/*忘记支付密码*/
                startActivity(new Intent(this, ActForgetPayPassWord.class));
                break;
            case R.id.Payment_password_No:/*设置支付密码*/
                // Only this screen is started for a result, with request code 231; its answer is
                // handled in onActivityResult.
                startActivityForResult(new Intent(this, ActSetPayPassWord.class), 231);
                break;
            case R.id.Reset_login_password:/*重置登录密码*/
                startActivity(new Intent(this, ActResetLoginPW.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code 231. This switch does not write
        // the cached flag, so the next visit still reads false, shows the set entry and asks the
        // server again.
        if (resultCode == 1010) {
            Payment_password_Yes.setVisibility(View.VISIBLE);
            Payment_password_No.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void toast(String message) {
        showToast(message);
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

    /*判断是否设置支付密码*/
    @Override
    public void isSetPayPwdSuccee(RespActPassWord data) {
        // Any other result leaves the panels as findViews set them.
        if (data.getResult().equals("1")) {
            // apply saves the value in the background, so the next findViews reads true and skips
            // the server call.
            getSharedPreferences("isSetPayPwdSuccee", MODE_PRIVATE).edit().putBoolean("isSetPayPwd", true).apply();
            Payment_password_No.setVisibility(View.GONE);
            Payment_password_Yes.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resetLoginPwdSuccee(TempResponse data) {
        showToast(data.getMsg());
        // After a login password reset this screen closes, while a payment password reset below
        // only shows the message.
        finish();
    }

    @Override
    public void resetPayPwdSuccee(TempResponse data) {
        showToast(data.getMsg());
    }
}
