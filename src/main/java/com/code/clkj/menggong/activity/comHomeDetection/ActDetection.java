/*
 * Screen for booking a check appointment: the user enters a phone number, requests a verification
 * code, picks a check point from a drop-down list and a time from a wheel picker, then submits. It
 * is the view for PreActDetectionImpl, whose callbacks start the 60-second resend countdown, store
 * the check point list, or toast the server message and close the screen. The chosen check point's
 * id is kept in mucrCkId and the chosen time as text in tv_time; both are read back on submit.
 */
package com.code.clkj.menggong.activity.comHomeDetection;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.checkIdAdapter;
import com.code.clkj.menggong.response.RespgetCheckList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.TempResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 检测预约
 */
public class ActDetection extends TempActivity implements ViewActDetectionI, OnDateSetListener {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.mSendVerificationCode)
    TextView mSendVerificationCode;
    @Bind(R.id.phone_num)
    EditText phone_num;
    @Bind(R.id.check_name)
    TextView check_name;
    @Bind(R.id.check_name_root)
    LinearLayout check_name_root;
    @Bind(R.id.Code)
    EditText Code;
    @Bind(R.id.tv_time)
    TextView tv_time;
    /**
     * The check point drop-down; set to null when closed from the row or from an item, so the next
     * row tap builds a fresh one.
     */
    private PopupWindow mPopupClassify;
    private List<String> strings;
    private TempRegexUtil tempRegexUtil;
    private PreActDetectionI mPreI;
    private TempTimeUtil tempTimeUtil;
    /**
     * Check points from the last successful getCheckList; null until that arrives, and
     * initPopCheck passes it to the adapter as is.
     */
    private List<RespgetCheckList.ResultBean> dataList;
    /**
     * Id of the check point picked in the popup, sent with the booking; null until an item is
     * picked.
     */
    private String mucrCkId;
    private String phoneNumber = "";
    /**
     * Built once in showTime, so it exists before any yy_time tap.
     */
    TimePickerDialog mDialogAll;
    /**
     * 24-hour pattern with seconds, in the device's default time zone; the same string is shown in
     * tv_time and later sent to the server.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // The time picker is built right after inflating, so mDialogAll is ready before any click.
        setContentView(R.layout.act_home_detection);
        showTime();
    }

    @Override
    protected void findViews() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("检测预约");
    }

    @Override
    protected void setListeners() {
        // The check point list is requested as soon as the presenter exists; it may arrive before
        // or after the user first opens the popup.
        mPreI = new PreActDetectionImpl(this);
        mPreI.getCheckList();
        tempRegexUtil = new TempRegexUtil();
        // Countdown of 60000 ms ticking every 1000 ms, i.e. 60 ticks, driving the send-code
        // button's text.
        tempTimeUtil = new TempTimeUtil(60000L, 1000L, mSendVerificationCode);
        tempTimeUtil.setTickString(getString(R.string.Send));
        tempTimeUtil.setFinishString(getString(R.string.Retrieve_verification_code));
    }

    @Override
    protected void bindValues() {
    }

    @Override
    @OnClick({R.id.mSendVerificationCode, R.id.textView3, R.id.check_name_root, R.id.yy_time})
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSendVerificationCode:
                phoneNumber = phone_num.getText().toString();
                // An empty number or one failing the mobile check stops here; otherwise the
                // request goes out, and the countdown starts only when sendForgetCodeSuccess
                // reports a flag of 1.
                if (TextUtils.isEmpty(phoneNumber) || !tempRegexUtil.checkMobile(phoneNumber)) {
                    showToast("请输入正确的电话号码");
                } else {
                    mPreI.sendForgetCode(phoneNumber);
                }
                break;
            // A row tap toggles the popup: it closes an open one, otherwise builds a new one.
            case R.id.check_name_root:
                if (mPopupClassify != null && mPopupClassify.isShowing()) {//关闭已经弹出的检测点列表
                    mPopupClassify.dismiss();
                    mPopupClassify = null;
                } else {
                    //弹出检测点列表
                    initPopCheck();
                }
                break;
            case R.id.yy_time:
                // The tag "all" names the dialog fragment; the chosen time comes back through
                // onDateSet.
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.textView3:
                phoneNumber = phone_num.getText().toString();
                // Submit checks only for empty fields; the phone format check applies to the code
                // request alone.
                String checkname = check_name.getText().toString();
                // Checks run in order: phone, code, check point name, then time. The first empty
                // one stops the request and shows its own message.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入电话号码");
                } else if (TextUtils.isEmpty(Code.getText().toString())) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(checkname)) {
                    showToast("请选择检测点");
                } else if (TextUtils.isEmpty(tv_time.getText())) {
                    showToast("请选择预约时间");
                } else {
                    // The one picked time is sent as both begin and end.
                    mPreI.saveCheckReserve(mucrCkId, tv_time.getText().toString(), tv_time.getText().toString(), Code.getText().toString(), phoneNumber);
                }
                break;
        }
    }

    /**
     * Builds a new popup each time from dataList through checkIdAdapter; picking a row fills
     * check_name and mucrCkId and closes the popup.
     */
    private void initPopCheck() {
        View popupView = getLayoutInflater().inflate(R.layout.menu_drop_all_order_layout, null);
        ListView listView = (ListView) popupView.findViewById(R.id.menu_all_order_lv);
        View view_dismiss = popupView.findViewById(R.id.view_dismiss);
        final checkIdAdapter adapter = new checkIdAdapter(dataList, this, R.layout.item_menu_all_order_layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name and id are read from the adapter's own list, so the position matches the
                // row shown.
                check_name.setText(adapter.getData().get(position).getCkName());
                mucrCkId = adapter.getData().get(position).getCkId();
                adapter.notifyDataSetChanged();
                if (mPopupClassify != null && mPopupClassify.isShowing()) {//关闭已经弹出的检测点列表
                    mPopupClassify.dismiss();
                    mPopupClassify = null;
                }

            }
        });

        mPopupClassify = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupClassify.setFocusable(true);

        // Outside touches take effect together with a background drawable, hence the empty
        // BitmapDrawable.
        mPopupClassify.setOutsideTouchable(true);
        mPopupClassify.setBackgroundDrawable(new BitmapDrawable());

        // This closes the popup but leaves mPopupClassify set; a later row tap finds it not
        // showing and builds a new one.
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupClassify.dismiss();
            }
        });

        // The list drops down left-aligned directly under the row.
        PopupWindowCompat.showAsDropDown(mPopupClassify, check_name_root, 0, 0, Gravity.LEFT);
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
    public void sendForgetCodeSuccess(TempResponse data) {
        tempTimeUtil.start();
    }

    /**
     * A null result keeps whatever dataList already held, null on first load.
     */
    @Override
    public void getCheckListSuccess(RespgetCheckList data) {
        if (data.getResult() != null) {
            dataList = data.getResult();
        }
    }

    @Override
    public void saveCheckReserveSuccess(TempResponse data) {
        showToast(data.getMsg());
        finish();

    }


    /**
     * The picker hands back the chosen time in epoch milliseconds; the formatted text in tv_time
     * is what submit checks and sends.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String tv = getDateToString(millseconds);
        tv_time.setText(tv);
    }

    private void showTime() {
        // 10 × 365 × 24 × 60 × 60 × 1000 = 315,360,000,000 ms, leap days ignored; starting with
        // the long 10L keeps the product from overflowing int, whose limit is 2,147,483,647.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // Min and current time are read once, when the screen is created, so a picker opened later
        // still allows times from that moment up to ten years on.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("小时")
                .setMinuteText("分钟")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Uses the shared sf pattern.
     */
    public String getDateToString(long milSeconds) {
        Date d = new Date(milSeconds);
        return sf.format(d);
    }

}
