/*
 * Collects feedback text and a contact phone number, checks that both are filled in, and hands
 * them to the feedback presenter. It also acts as the presenter's view for results, errors and the
 * progress dialog. A successful save shows the server message and closes the screen.
 */
package com.code.clkj.menggong.activity.comSetUp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comSetUp.comActFeedBackActivity.PreActFeedBackActivityI;
import com.code.clkj.menggong.activity.comSetUp.comActFeedBackActivity.PreActFeedBackActivityImpl;
import com.code.clkj.menggong.activity.comSetUp.comActFeedBackActivity.ViewActFeedBackActivityI;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempResponse.TempResponse;

public class ActFeedBackActivity extends TempActivity implements ViewActFeedBackActivityI {

    private String mContent;
    private String mPhone;

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.content)
    EditText content;//意见内容
    @Bind(R.id.phone_num)
    EditText phone_num;//联系方式

    private PreActFeedBackActivityI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_feedback_layout);
    }

    /**
     * initData styles the bound toolbar views, so view binding must already have filled those
     * fields when findViews runs.
     */
    @Override
    protected void findViews() {

        initData();
        mPreI = new PreActFeedBackActivityImpl(this);

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.save_feedback})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.save_feedback:
                // Both boxes are read on each tap, so the values sent are whatever the boxes hold
                // at that moment.
                mPhone= phone_num.getText().toString();
                mContent= content.getText().toString();

                // Content is checked before phone. If both boxes are empty, only the content
                // prompt is shown and nothing is sent. If both are filled, the presenter receives
                // the phone first and the content second.
                if (TextUtils.isEmpty(mContent)){
                    toast("请输入内容");
                }else if (TextUtils.isEmpty(mPhone)){
                    toast("请输入联系方式");
                }else {
                    mPreI.saveFeedBack( mPhone,mContent);
                }

                break;

            default:
                break;
        }

    }

    private void initData() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("意见反馈");
        toolbar_title.setTextSize(17f);
        toolbar_title.setTextColor(Color.parseColor("#8c8c8c"));

    }


    @Override
    public void saveFeedBackSuccess(TempResponse data) {
        // On a null response nothing happens and the screen stays open.
        if (data != null) {
            toast(data.getMsg());
            finish();
        }
    }

    @Override
    public void toast(String info) {
        showToast(info);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Connection errors are shown as a toast with the exception's message.
        toast(e.message);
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
