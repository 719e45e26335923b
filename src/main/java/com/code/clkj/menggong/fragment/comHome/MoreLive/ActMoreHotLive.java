/*
 * Screen that shows a three-column grid of live rooms for the category named by the "LiveType"
 * intent extra ("1", "2" or "3"). bindValues reads the type, creates the PreMoreLiveImpl
 * presenter, styles the toolbar and sets its title, then wires up the adapter and the paging list.
 * Each page request goes to the presenter with the type, page number and page size as strings. The
 * presenter answers through the ViewMoreLiveI callbacks, which append or replace adapter data and
 * move the list between loading states.
 */
package com.code.clkj.menggong.fragment.comHome.MoreLive;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.MoreLiveAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespQueryRoomMoreList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.umeng.socialize.utils.ContextUtil;

/**
 * 直播更多
 */

public class ActMoreHotLive extends TempActivity implements ViewMoreLiveI {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar_back)
    ImageView toolbar_back;

    @Bind(R.id.more_hot_live_rcy)
    TempRecyclerView more_hot_live_rcy;

    private PreMoreLiveI mPreI;
    private MoreLiveAdapter moreLiveAdapter;
    /**
     * Category code from the intent; the empty default is overwritten in bindValues before any
     * request is sent.
     */
    String type = "";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_more_hot_live2);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
        type = getIntent().getStringExtra("LiveType");
        //数据请求初始化
        mPreI = new PreMoreLiveImpl(this);
        // The toolbar is styled only when it was bound; for a type other than "1", "2" or "3" the
        // title text is left unchanged.
        if (toolbar_top != null) {
            toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
            toolbar_title.setTextSize(20);
            toolbar_back.setImageResource(R.mipmap.back);
            toolbar_back.setVisibility(View.VISIBLE);
            if(type.equals("1"))
                toolbar_title.setText("热门直播");
            if(type.equals("2"))
                toolbar_title.setText("直播新星");
            if(type.equals("3"))
                toolbar_title.setText("推荐直播");
        }


        // Runs after mPreI is created, because the page listener set up there calls the presenter.
        initDataAdapter();
    }



    /**
     * 初始化进行服务器请求并显示adapter
     */
    private void initDataAdapter() {
        moreLiveAdapter = new MoreLiveAdapter(this,type);
        more_hot_live_rcy.setLayoutManager(new GridLayoutManager(ContextUtil.getContext(),3));
        more_hot_live_rcy.setAdapter(moreLiveAdapter);

        // Listener the list calls with a page number and page size; the type passes through
        // unchanged, e.g. type "2", page 1 and size 10 send ("2", "1", "10").
        more_hot_live_rcy.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                if (type.equals("1"))
                    mPreI.queryRoomMoreList("1", currentPage + "", pageSize + "");
                if (type.equals("2"))
                    mPreI.queryRoomMoreList("2", currentPage + "", pageSize + "");
                if (type.equals("3"))
                    mPreI.queryRoomMoreList("3", currentPage + "", pageSize + "");
            }
        });
        moreLiveAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespQueryRoomMoreList.ResultBean.SourceBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespQueryRoomMoreList.ResultBean.SourceBean item) {

            }
        });
        // Called last, so the adapter and the page listener already exist when loading starts.
        more_hot_live_rcy.forceToRefresh();
        more_hot_live_rcy.refreshing();//必须得
    }

    @Override
    @OnClick({R.id.toolbar_back})
    protected void OnViewClicked(View v) {
        // Only the back button is handled here, and it closes the screen.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadFinish() {
        // The null check covers callbacks that arrive after the binder's unbind has cleared the
        // list field.
        if (more_hot_live_rcy != null) {
            //所有数据加载完成，无论失败还是成功；均会进来
            more_hot_live_rcy.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        //数据加载失败
        if (more_hot_live_rcy != null) {
            more_hot_live_rcy.executeOnLoadDataError();
        }
    }

    @Override
    public void onLoadDataSuccess() {
        //数据加载成功，不管有没有更多数据，均要转换状态
        if (more_hot_live_rcy != null) {
            more_hot_live_rcy.executeOnLoadDataSuccess();
        }
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void queryRoomMoreListSuccess(RespQueryRoomMoreList data) {
        if (more_hot_live_rcy != null) {
            // When isMore() is true the new rooms are appended with addAll; otherwise setDataList
            // replaces the list, so a refresh starts over from the first page.
            if (more_hot_live_rcy.isMore()) {
                // Assumes the response carries a result; a null getResult() would throw here.
                moreLiveAdapter.addAll(data.getResult().getSource());
            } else {
                moreLiveAdapter.setDataList(data.getResult().getSource());
            }
        }
    }
}
