/*
 * Shows the user's messages as a paged list and opens a message's detail page in ActWeb when a row
 * is tapped. The TempRecyclerView asks for a page through its initDataListener, which forwards
 * page number and size as strings to PreMessageCenterImpl. The presenter answers through the
 * ViewActMessageCenterI callbacks below, which fill the adapter and then tell the list whether the
 * load succeeded, failed or finished. findViews must run before setListeners, because setListeners
 * uses mPreI and mAdapter and starts the first load.
 */
package com.code.clkj.menggong.activity.comMessageCenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comWeb.ActWeb;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespActgetMessagePage;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/*
* 消息中心
* */
public class ActMessageCenter extends TempActivity implements ViewActMessageCenterI {

    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private TempRecyclerView mMessageList;
    /**
     * Holds the rows currently shown; the response callback either replaces or extends its data.
     */
    private ListBaseAdapter<RespActgetMessagePage.ResultBean.SourceBean> mAdapter;
    private PreMessageCenterI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_message_center);
    }

    @Override
    protected void findViews() {
        mPreI = new PreMessageCenterImpl(this);
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        mMessageList = (TempRecyclerView) findViewById(R.id.mMessageList);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("消息中心");
        toolbar_title.setTextSize(18);
        // Vertical, non-reversed layout, so messages stack from top to bottom.
        mMessageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ListBaseAdapter<RespActgetMessagePage.ResultBean.SourceBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.message_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Each row shows the title, creation time and content exactly as the server sent
                // them.
                RespActgetMessagePage.ResultBean.SourceBean data = getDataList().get(position);
                holder.setText(R.id.message_title, data.getMesgTitle());
                holder.setText(R.id.message_time, data.getMesgCreateTime());
                holder.setText(R.id.message_content, data.getMesgContent());
            }
        };
        mMessageList.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespActgetMessagePage.ResultBean.SourceBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespActgetMessagePage.ResultBean.SourceBean item) {
                // 详情页在 app/private 下, 带上登录信息
                Intent intent = new Intent(getTempContext(), ActWeb.class);
                intent.putExtra("title", item.getMesgTitle());
                // The detail address is BaseUriConfig.message followed by ?mesgId=, &museId= and
                // &musePassword= with the stored login values; for example, mesgId 7 gives
                // ...?mesgId=7&museId=<id>&musePassword=<pwd>.
                intent.putExtra("url", BaseUriConfig.message + "?mesgId=" + item.getMesgId() + "&museId=" + TempLoginConfig.sf_getSueid()
                        + "&musePassword=" + TempLoginConfig.sf_getPwd());
                startActivity(intent);
            }
        });
        mMessageList.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                mPreI.getMessagePage(currentPage + "", pageSize + "");
            }
        });
        // These calls come only after the refresh listener is set, so any page request they
        // trigger reaches mPreI.
        mMessageList.forceToRefresh();
        mMessageList.refreshing();
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
    }

    @Override
    public void getMessagePageSuccess(RespActgetMessagePage response) {
        // The total is set on every response, before the append-or-replace choice. size must be a
        // decimal integer string, because Integer.parseInt throws NumberFormatException otherwise,
        // for example on an empty size.
        mMessageList.setTotalCount(Integer.parseInt(response.getResult().getSize()));
        // When the list reports that it is loading a further page, the new rows are appended;
        // otherwise, as on a refresh, they replace the old ones.
        if (mMessageList.isMore()) {
            mAdapter.addAll(response.getResult().getSource());
        } else {
            mAdapter.setDataList(response.getResult().getSource());
        }
    }

    @Override
    public void onLoadFinish() {
        // Called from the presenter's onCompleted to end the list's loading state.
        mMessageList.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // Resets the list's loading state first, then shows the message produced by
        // ExceptionEngine.
        mMessageList.executeOnLoadDataError();
        showToast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        // The presenter calls this after getMessagePageSuccess, so the rows are in place before
        // the list is told the load worked.
        mMessageList.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        // Used for server replies whose flag is not 1; the list's loading state is left to
        // onLoadFinish.
        showToast(msg);
    }
}
