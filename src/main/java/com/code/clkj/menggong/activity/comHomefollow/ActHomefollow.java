/*
 * Shows the user's followed list in a paged, refreshable list and lets each row cancel a follow.
 * findViews builds the adapter and the refresh listener, creates the two presenters, then forces a
 * first refresh. Each page request passes the stored longitude, latitude, page number and page
 * size to the list presenter, whose success callback appends or replaces rows. A cancel from a row
 * goes to the second presenter, and its success forces the same kind of refresh as the first load.
 */
package com.code.clkj.menggong.activity.comHomefollow;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comHomefollow.comCancleFollow.PreCancleFollowI;
import com.code.clkj.menggong.activity.comHomefollow.comCancleFollow.PreCancleFollowImpl;
import com.code.clkj.menggong.activity.comHomefollow.comCancleFollow.ViewCancleFollowI;
import com.code.clkj.menggong.activity.comHomefollow.comShowAttention.PreShowAttentionI;
import com.code.clkj.menggong.activity.comHomefollow.comShowAttention.PreShowAttentionImpl;
import com.code.clkj.menggong.activity.comHomefollow.comShowAttention.ViewShowAttentionI;
import com.code.clkj.menggong.adapter.FollowAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespMyAttention;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;

/*
* 我的关注界面
* */

public class ActHomefollow extends TempActivity implements ViewShowAttentionI, ViewCancleFollowI, FollowAdapter.OnCallBackListenr {

    @Bind(R.id.act_home_follow_rcv)
    TempRecyclerView act_home_follow_rcv;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    private FollowAdapter mFollowAdapter;
    /**
     * Assigned in findViews only after initView has installed the refresh listener; the listener
     * reads this field when it runs, not when it is created.
     */
    private PreShowAttentionI mPreI;
    private PreCancleFollowI mPreI_cancle;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_follow);

    }

    private void initView() {
        mFollowAdapter = new FollowAdapter(this);
        act_home_follow_rcv.setLayoutManager(new LinearLayoutManager(this));
        act_home_follow_rcv.setAdapter(mFollowAdapter);
        Log.d("6666", TempLoginConfig.sf_getlng() + "纬度:" + TempLoginConfig.sf_getlat());
        // Coordinates are read from TempLoginConfig on every request, and the int paging values
        // are sent as strings, e.g. page 2 with size 10 becomes "2" and "10".
        act_home_follow_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                mPreI.getMuseFollow(TempLoginConfig.sf_getlng(), TempLoginConfig.sf_getlat(), currentPage + "", pageSize + "");

            }
        });


    }

    @Override
    protected void findViews() {
        initView();
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("我的关注");
        // Both presenters are created before the forced refresh below, because the refresh
        // listener calls mPreI and the row cancel callback calls mPreI_cancle; a refresh before
        // this point would find mPreI null.
        mPreI = new PreShowAttentionImpl(this);
        mPreI_cancle = new PreCancleFollowImpl(this);

        //主动触发-刷新

        act_home_follow_rcv.refreshing();
        act_home_follow_rcv.forceToRefresh();

    }


    @Override
    protected void setListeners() {
        // mFollowAdapter is created in initView via findViews, so it has to exist before this runs.
        mFollowAdapter.setOnCallBackListenr(this);
    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    /*数据加载完成*/
    @Override
    public void onLoadFinish() {
        // These three load-state callbacks only forward to the matching execute method on the
        // list, which handles its own finish, error and success display.
        act_home_follow_rcv.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        act_home_follow_rcv.executeOnLoadDataError();
    }

    /*数据加载成功*/
    @Override
    public void onLoadDataSuccess() {
        act_home_follow_rcv.executeOnLoadDataSuccess();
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


    /*我的关注列表*/
    @Override
    public void getMuseFollowSuccess(RespMyAttention data) {
        // When isMore is true the page is appended to the adapter's rows; otherwise the rows are
        // replaced with this page, as after the first load or a forced refresh.
        if (act_home_follow_rcv.isMore()) {
            mFollowAdapter.addAll(data.getResult().getSource());
        } else {
            mFollowAdapter.setDataList(data.getResult().getSource());
        }
    }


    /*取消关注回调*/
    @Override
    public void delPoint(RespMyAttention.ResultBean.SourceBean resultbean) {

        // Only the row's museId is sent; the adapter is not changed here, and the row goes away
        // only when the list reloads after the server confirms.
        mPreI_cancle.saveMuseFollow(resultbean.getMuseId());
    }

    @Override
    public void saveMuseFollowSuccess(TempResponse data) {
        // The whole list is reloaded rather than one row being removed locally, so the rows match
        // the server; the server's message is then shown.
        act_home_follow_rcv.refreshing();
        act_home_follow_rcv.forceToRefresh();
        showToast(data.getMsg());
    }
}
