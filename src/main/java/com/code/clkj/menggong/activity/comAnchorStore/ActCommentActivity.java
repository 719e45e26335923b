/*
 * Shows every comment for one goods item in a paged list, titled with the comment count passed in
 * the launching intent. findViews styles the toolbar through initdata, and bindValues reads the
 * intent extras, creates the presenter and sets up the list. The list's refresh listener asks the
 * presenter for a page. The presenter answers through queryMgooCommentPageSuccess and the load
 * callbacks, which forward to TempRecyclerView so it can track its paging state.
 */
package com.code.clkj.menggong.activity.comAnchorStore;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comAnchorStore.anchorStroreCommentDetail.PreActCommentActivityI;
import com.code.clkj.menggong.activity.comAnchorStore.anchorStroreCommentDetail.PreActCommentActivityImpl;
import com.code.clkj.menggong.activity.comAnchorStore.anchorStroreCommentDetail.ViewActCommentActivityI;
import com.code.clkj.menggong.adapter.ActGoodsCommentAdapater;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespQueryMgooCommentPage;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;

public class ActCommentActivity extends TempActivity implements ViewActCommentActivityI {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.comment_recyclerview)
    TempRecyclerView comment_recyclerview;
    String commentTotalNumber;
    private ActGoodsCommentAdapater mAdapter;
    private PreActCommentActivityI mPreI;
    /**
     * Read from the goodId extra in bindValues and sent with every page request; a missing extra
     * leaves it null.
     */
    String goodId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_comment_layout);
    }

    @Override
    protected void findViews() {
        initdata();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
        commentTotalNumber = getIntent().getStringExtra("commentTotalNumber");
        // A missing count is shown as 0 in the title.
        if (commentTotalNumber == null) {
            toolbar_title.setText("全部评论(" + 0 + ")");
        } else {
            toolbar_title.setText("全部评论(" + commentTotalNumber + ")");
        }
        goodId = getIntent().getStringExtra("goodId");
        // Created before initRecy, because the refresh started there may call mPreI straight away.
        mPreI = new PreActCommentActivityImpl(this);
        initRecy();
    }

    private void initRecy() {
        comment_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ActGoodsCommentAdapater(this);

        comment_recyclerview.setAdapter(mAdapter);
        comment_recyclerview.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override//接口回调实现
            public void initDataData(int currentPage, int pageSize) {
                // The page number and size arrive as ints from TempRecyclerView and are sent to
                // the presenter as strings.
                mPreI.queryMgooCommentPage(goodId, currentPage + "", pageSize + "");
            }
        });
        comment_recyclerview.forceToRefresh();
        comment_recyclerview.refreshing();//刷新

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    public void initdata() {
        toolbar_title.setTextSize(15);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#D3D3D3"));
    }

    @Override
    public void onLoadFinish() {
        //执行当一行数据请求结束时调用的方法
        comment_recyclerview.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        //执行当一行数据请求错误时调用的方法
        comment_recyclerview.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        //执行当一行数据请求成功时调用的方法
        comment_recyclerview.executeOnLoadDataSuccess();
    }

    /**
     * Left empty, so messages passed to toast are not displayed on this screen.
     */
    @Override
    public void toast(String message) {

    }

    @Override
    public void queryMgooCommentPageSuccess(RespQueryMgooCommentPage data) {
        // When more is being loaded the page is appended. Otherwise it replaces the list and
        // resets the total from the response size, which Integer.parseInt rejects if it is not
        // numeric.
        if (comment_recyclerview.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
            comment_recyclerview.setTotalCount(Integer.parseInt(data.getResult().getSize()));
        }
    }

}
