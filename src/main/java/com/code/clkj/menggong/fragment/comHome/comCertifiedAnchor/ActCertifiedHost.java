/*
 * Shows the signed-in user's anchor application state, wallet balance and one action button whose
 * meaning follows that state. Each onResume asks PreCertifiedHostImpl for the status and the
 * balance, and its callbacks fill the text views and store mStatus and mUsceId. A tap on the
 * button reads mStatus and does one of three things: it opens the apply page, opens the reapply
 * page with mUsceId, or asks PrequeryCanLivingRoomImpl whether a live room can open. The answer to
 * that last request arrives in queryCanLivingRoom.
 */
package com.code.clkj.menggong.fragment.comHome.comCertifiedAnchor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comLiveApply.ActLiveApplyActivity;
import com.code.clkj.menggong.activity.comLiveApply.comAuthenticationState.PrequeryCanLivingRoomI;
import com.code.clkj.menggong.activity.comLiveApply.comAuthenticationState.PrequeryCanLivingRoomImpl;
import com.code.clkj.menggong.activity.comLiveApply.comAuthenticationState.ViewqueryCanLivingRoomI;
import com.code.clkj.menggong.activity.comLiveApply.comLiveApplyAgain.ActLiveApplyAgainActivity;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespGetAchorApplyStatus;
import com.code.clkj.menggong.response.RespQueryCanLivingRoom;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * 认证主播: 申请状态, 余额; 未申请 → 申请, 审核中/未通过 → 修改申请, 已认证 → 开播检查。
 * usceStatus: "0" 未申请, "1" 审核中, "2" 已认证, "3" 未通过
 */
public class ActCertifiedHost extends TempActivity implements ViewCertifiedHostI, ViewqueryCanLivingRoomI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private TextView certified_status, certified_balance, certified_room;
    private Button certified_action;
    private PreCertifiedHostI mPreI;
    private PrequeryCanLivingRoomI mCanLiveI;
    /**
     * mStatus stays null until the first status response arrives, and OnViewClicked ignores taps
     * while it is null; mUsceId is forwarded to the reapply page.
     */
    private String mStatus, mUsceId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_certified_host);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        certified_status = (TextView) findViewById(R.id.certified_status);
        certified_balance = (TextView) findViewById(R.id.certified_balance);
        certified_room = (TextView) findViewById(R.id.certified_room);
        certified_action = (Button) findViewById(R.id.certified_action);
    }

    @Override
    protected void bindValues() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_title.setText("认证主播");
        // Both presenters are created here, so onResume depends on bindValues having run first;
        // otherwise mPreI would be null.
        mPreI = new PreCertifiedHostImpl(this);
        mCanLiveI = new PrequeryCanLivingRoomImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从申请页回来时刷新状态
        mPreI.getAchorApplyStatus();
        // The balance request runs without the progress dialog; only the status request shows and
        // hides it.
        mPreI.getMuseEpurse();
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        certified_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {
        // Ignoring taps before any status has arrived keeps the user from being sent to a page
        // chosen on no data.
        if (v.getId() != R.id.certified_action || mStatus == null) {
            return;
        }
        // For example, status "3" opens ActLiveApplyAgainActivity with the extra "usceId", while
        // "0" or any value not tested above falls to the last branch and opens
        // ActLiveApplyActivity.
        if (mStatus.equals("2")) {
            mCanLiveI.queryCanLivingRoom();
        } else if (mStatus.equals("1") || mStatus.equals("3")) {
            Intent again = new Intent(this, ActLiveApplyAgainActivity.class);
            again.putExtra("usceId", mUsceId);
            startActivity(again);
        } else {
            startActivity(new Intent(this, ActLiveApplyActivity.class));
        }
    }

    @Override
    public void getAchorApplyStatusSuccess(RespGetAchorApplyStatus data) {
        // The labels set here must agree with the branches in OnViewClicked: "1" and "3" both lead
        // to the reapply page, "2" to the room check, and anything else to a new application.
        mStatus = data.getResult().getUsceStatus();
        mUsceId = data.getResult().getUsceId();
        if (mStatus.equals("2")) {
            certified_status.setText("已认证主播");
            certified_action.setText("开始直播");
        } else if (mStatus.equals("1")) {
            certified_status.setText("申请审核中");
            certified_action.setText("修改申请");
        } else if (mStatus.equals("3")) {
            // Only the rejected state shows the server's failure cause, appended after the prefix.
            certified_status.setText("申请未通过: " + data.getResult().getFailureCause());
            certified_action.setText("重新申请");
        } else {
            certified_status.setText("您还不是主播");
            certified_action.setText("申请成为主播");
        }
    }

    @Override
    public void getMuseEpurseSuccess(RespCheckBalance data) {
        certified_balance.setText("余额: " + Util.getMoney(data.getResult().getEpurse()) + "元");
    }

    /**
     * Called when the room check passes; it shows the room name and a toast but starts no other
     * screen.
     */
    @Override
    public void queryCanLivingRoom(RespQueryCanLivingRoom data) {
        certified_room.setText("可以开播: " + data.getResult().getRoomName());
        showToast("直播间已开启");
    }

    @Override
    public void showPro() {
        showProgressDialog(true);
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
