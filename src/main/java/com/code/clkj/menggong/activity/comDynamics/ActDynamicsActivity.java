/*
 * Lets the user post a dynamic made of text and a video address. The submit button goes through
 * OnViewClicked to the presenter's saveDynamic, with the stored user id and password and both
 * field values. The presenter replies through the view methods. On success a toast shows and the
 * screen closes; on failure the message is toasted. showPro and disPro map to the base activity's
 * progress dialog.
 */
package com.code.clkj.menggong.activity.comDynamics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.response.RespSaveDynamic;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/*
 * 发布动态: 文字 + 视频地址; 发布成功后关闭, 我的主页在 onResume 里重新加载
 */
public class ActDynamicsActivity extends TempActivity implements ViewActDynamicsActivityI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private EditText act_dynamics_content, act_dynamics_video;
    private Button act_dynamics_submit;
    private PreActDynamicsActivityI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_dynamics);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        act_dynamics_content = (EditText) findViewById(R.id.act_dynamics_content);
        act_dynamics_video = (EditText) findViewById(R.id.act_dynamics_video);
        act_dynamics_submit = (Button) findViewById(R.id.act_dynamics_submit);
        // The presenter is created in findViews, so it already exists when setListeners attaches
        // the submit handler.
        mPreI = new PreActDynamicsActivityImpl(this);
    }

    @Override
    protected void bindValues() {
        toolbar_title.setText("发布动态");
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        act_dynamics_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_dynamics_submit:
                // Both fields are sent exactly as entered. No check is made here for empty text
                // before the request.
                mPreI.saveDynamic(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),
                        act_dynamics_content.getText().toString(), act_dynamics_video.getText().toString());
                break;
        }
    }

    @Override
    public void saveDynamicSucess(RespSaveDynamic data) {
        showToast("发布成功");
        // The screen finishes after the toast, which returns the user to the previous screen.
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
        showToast(e.message);
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}
