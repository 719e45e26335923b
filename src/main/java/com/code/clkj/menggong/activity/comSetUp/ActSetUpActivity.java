/*
 * Runs the settings screen. It styles the toolbar, asks a presenter for the customer-service
 * contact text, and shows or hides the logout button according to the stored login state. One
 * click handler dispatches every bound view by id to another screen, the phone dialer, a
 * cache-clearing dialog or a logout request. The presenter calls back into the view methods here
 * for progress, errors, the contact text and the logout result. A logout result tears down the
 * session and opens the login screen.
 */
package com.code.clkj.menggong.activity.comSetUp;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comUserLogin.LoginActivity;
import com.code.clkj.menggong.activity.comWeb.ActWeb;
import com.code.clkj.menggong.app.SealUserInfoManager;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespActPhone;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lf.tempcore.comApp.AppManager;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.RongIM;

public class ActSetUpActivity extends TempActivity implements ViewActSetUpActivityI {

    /**
     * The presenter is created in setListeners. exit_login clicks call it, so those clicks rely on
     * setListeners having run first.
     */
    private PreActSetUpActivityI mPreI;

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.phone)
    LinearLayout phone;
    @Bind(R.id.exit_login)
    TextView exit_login;
    @Bind(R.id.ck_box)
    CheckBox ck_box;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // This layout must contain every id that is bound to a field or listed in OnViewClicked.
        setContentView(R.layout.act_live_set_up_layout);
    }

    @Override
    protected void findViews() {
        // initData writes to toolbar_top and toolbar_title, so those fields must already be bound
        // when findViews runs.
        initData();
    }

    @Override
    protected void setListeners() {
        // The presenter receives this activity as its view. The contact text comes back through
        // contactInformationSuccee and fills textView2.
        mPreI=new PreActSetUpActivityImpl(this);
        mPreI.contactInformation();
    }

    @Override
    protected void bindValues() {
        // The logout button appears only while a login state is stored. GONE also removes the
        // space it would take.
        if(TempLoginConfig.sf_getLoginState()){
            exit_login.setVisibility(View.VISIBLE);
        }else{
            exit_login.setVisibility(View.GONE);
        }
    }

    /**
     * Each id listed here arrives in this handler, and the switch chooses the action by v.getId().
     * An id with no case does nothing.
     */
    @Override
    @OnClick({R.id.ck_box,R.id.Common_problem, R.id.Feedback, R.id.hcql, R.id.Aboutus, R.id.phone,
            R.id.exit_login})
       protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ck_box:
                Toast.makeText(this,"todo",Toast.LENGTH_SHORT).show();
                break;
            case R.id.Common_problem://常见问题
                Intent intentCommon_problem = new Intent(this, ActCommonProblemActivity.class);
                startActivity(intentCommon_problem);
                break;
            case R.id.Feedback://意见反馈
                Intent intentFeedBack = new Intent(this, ActFeedBackActivity.class);
                startActivity(intentFeedBack);
                break;
            case R.id.hcql://清理缓存
                showDialog();
                break;
            case R.id.Aboutus://关于我们
                // About us reuses the shared web screen, passing a title and BASE_URL with the
                // page path appended.
                Intent intent=new Intent(this, ActWeb.class);
                intent.putExtra("title","关于我们");
                intent.putExtra("url", BaseUriConfig.BASE_URL + "app/public/mall/queryProject.do");
                startActivity(intent);
                break;
            case R.id.phone://客服电话
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The number is whatever textView2 holds at that moment, so before
                // contactInformationSuccee runs it is the view's initial text.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + textView2.getText().toString())));
                break;
            case R.id.exit_login://退出登录
                // Logout sends the stored user id, password and online tag. Only the success
                // callback, updateLoginByIdSuccess, ends the session.
                mPreI.updateLoginById(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPwd(),TempLoginConfig.sf_getOnlineTag());
                break;
        }
    }

    private void initData() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        // parseColor turns the #rrggbb string into an opaque grey.
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("设置");
        toolbar_title.setTextSize(18);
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

    @Override
    public void updateLoginByIdSuccess(TempResponse data) {
        // Session teardown: user database, RongIM connection, all open activities, then the stored
        // login flag and info and the cached pay-password flag, before the login screen opens.
        SealUserInfoManager.getInstance().closeDB();
        RongIM.getInstance().logout();
        AppManager.getAppManager().finishAllActivity();
        TempLoginConfig.sf_saveLoginState(false);
        TempLoginConfig.sf_clearLoginInfo();
        // clear() removes every key in that preferences file, not just one flag.
        getSharedPreferences("isSetPayPwdSuccee", MODE_PRIVATE).edit().clear().apply();
        startActivity(new Intent(this, LoginActivity.class).putExtra("isExitLogin", true));
        finish();
    }

    @Override
    public void contactInformationSuccee(RespActPhone data) {
        // The result string is displayed unchanged and becomes the number the phone row dials.
        textView2.setText(data.getResult());
    }

    /**
     * This field holds the latest dialog so that both button listeners can dismiss it. Each
     * showDialog call replaces it.
     */
    private AlertDialog mCommitDialog;

    private void showDialog() {
        // The inflated view has no parent because AlertDialog takes it through setView.
        View view = getLayoutInflater().inflate(R.layout.pop_common_dialog, null);
        TextView context_tv = (TextView) view.findViewById(R.id.context_tv01);
        TextView title_tv01 = (TextView) view.findViewById(R.id.title_tv01);
        TextView wallet_sure = (TextView) view.findViewById(R.id.wallet_sure01);
        TextView wallet_back = (TextView) view.findViewById(R.id.wallet_back01);
        title_tv01.setText("清理缓存");
        context_tv.setText("尊敬的用户，您确定要清除缓存吗？");
        // The listeners are attached after show(), which still works because they sit on the
        // inflated views the dialog already holds.
        mCommitDialog = new AlertDialog.Builder(this).setView(view).create();
        mCommitDialog.show();
        wallet_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommitDialog.dismiss();
            }
        });
        wallet_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image caches that App sets up: Fresco's pipeline and Universal Image Loader's.
                Fresco.getImagePipeline().clearCaches();
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                Toast.makeText(getTempContext(), "缓存清理成功！", Toast.LENGTH_SHORT).show();
                mCommitDialog.dismiss();
            }
        });
    }
}
