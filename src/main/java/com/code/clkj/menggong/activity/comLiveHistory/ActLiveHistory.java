/*
 * Lists the user's past live sessions in a paged, refreshable list, and lets each row delete its
 * entry. TempRecyclerView asks for a page through a listener, and the presenter fetches it.
 * getMuseHistorySuccess then appends to or replaces the adapter data, depending on whether the
 * list is loading more. The presenter's load callbacks are forwarded to the list so it can end its
 * refresh or load-more state, and a successful delete triggers another refresh.
 */
package com.code.clkj.menggong.activity.comLiveHistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comLiveHistory.comShowHistory.PreShowHistoryI;
import com.code.clkj.menggong.activity.comLiveHistory.comShowHistory.PreShowHistoryImpl;
import com.code.clkj.menggong.activity.comLiveHistory.comShowHistory.ViewShowHistoryI;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespShowHistory;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.TempDataUtils;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 直播历史: 我开过的直播, 可删除
 */
public class ActLiveHistory extends TempActivity implements ViewShowHistoryI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private TempRecyclerView live_history_rcy;
    /**
     * Row data for the list. It is replaced on refresh and extended on load-more.
     */
    private ListBaseAdapter<RespShowHistory.ResultBean.SourceBean> mAdapter;
    private PreShowHistoryI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_live_history);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        live_history_rcy = (TempRecyclerView) findViewById(R.id.live_history_rcy);
    }

    @Override
    protected void bindValues() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_title.setText("直播历史");
        // The presenter and adapter are built here, so the delete clicks and the paging listener
        // below can reach them.
        mPreI = new PreShowHistoryImpl(this);
        mAdapter = new ListBaseAdapter<RespShowHistory.ResultBean.SourceBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.live_history_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Declared final so the delete listener created below captures this row's entry.
                final RespShowHistory.ResultBean.SourceBean data = getDataList().get(position);
                holder.setText(R.id.history_room_name, data.getRoomName());
                // An empty end time marks a session that is still live. For example, begin "10:00"
                // with end "" shows "10:00 直播中", while end "11:00" shows "10:00 至 11:00".
                holder.setText(R.id.history_time, data.getBeginTime() + (data.getEndTime().equals("") ? " 直播中" : " 至 " + data.getEndTime()));
                holder.setText(R.id.history_watch_num, data.getWatchNum() + "人观看");
                // A new listener is set on every bind, so a recycled row deletes the entry it
                // currently shows.
                holder.getView(R.id.history_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPreI.deleteMuseHistory(data.getHistoryId());
                    }
                });
            }
        };
        live_history_rcy.setLayoutManager(new LinearLayoutManager(this));
        live_history_rcy.setAdapter(mAdapter);
        // The list requests pages through this listener, and the numbers reach the presenter as
        // strings: page 2 with size 10 becomes "2" and "10".
        live_history_rcy.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                mPreI.getMuseHistory(currentPage + "", pageSize + "");
            }
        });
        // forceToRefresh followed by refreshing starts the first load; the same pair is used again
        // after a delete.
        live_history_rcy.forceToRefresh();
        live_history_rcy.refreshing();
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    public void getMuseHistorySuccess(RespShowHistory data) {
        // isMore tells a load-more page apart from a refresh. Load-more items are appended;
        // refresh items replace the list.
        if (live_history_rcy.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
        }
        // The total comes from the size string through string2Int and is handed to the list as its
        // total count.
        live_history_rcy.setTotalCount(TempDataUtils.string2Int(data.getResult().getSize()));
        // This is checked after merging, so the notice appears only when the list shows no rows at
        // all.
        if (mAdapter.getItemCount() == 0) {
            showToast("暂无直播记录");
        }
    }

    @Override
    public void deleteMuseHistorySuccee(TempResponse data) {
        showToast("删除成功");
        // The deleted row is not removed locally; the whole list is reloaded from the server
        // instead.
        live_history_rcy.forceToRefresh();
        live_history_rcy.refreshing();
    }

    @Override
    public void onLoadFinish() {
        live_history_rcy.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // The list's loading state is ended before the error message is shown.
        live_history_rcy.executeOnLoadDataError();
        showToast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        live_history_rcy.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}
