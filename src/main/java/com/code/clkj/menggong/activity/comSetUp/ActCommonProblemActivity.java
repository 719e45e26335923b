/*
 * Fetches the list of help topics from the server and shows it as a vertical list of titles.
 * Tapping a topic opens it in ActWeb. findViews builds the adapter. setListeners attaches the row
 * click handler to that adapter, so findViews must run first. bindValues creates the presenter,
 * which requests the list and calls back into getHelpList, toast or onLoadDataError on this
 * activity.
 */
package com.code.clkj.menggong.activity.comSetUp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comSetUp.comCommonProblem.PreActGetHelpListI;
import com.code.clkj.menggong.activity.comSetUp.comCommonProblem.PreActGetHelpListImpl;
import com.code.clkj.menggong.activity.comSetUp.comCommonProblem.ViewActGetHelpListI;
import com.code.clkj.menggong.activity.comWeb.ActWeb;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespGetHelpList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;

/*
* 常见问题
* */
public class ActCommonProblemActivity extends TempActivity implements ViewActGetHelpListI {

    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private RecyclerView mHelpList;
    /**
     * Holds the rows. It stays empty until getHelpList passes in the server's result.
     */
    private ListBaseAdapter<RespGetHelpList.ResultBean> mAdapter;
    private PreActGetHelpListI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_common_problem);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        mHelpList = (RecyclerView) findViewById(R.id.mHelpList);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("常见问题");
        toolbar_title.setTextSize(18);
        mHelpList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Anonymous adapter that binds only the topic title of each row into help_item. The full
        // item is still passed to the click listener.
        mAdapter = new ListBaseAdapter<RespGetHelpList.ResultBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.help_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // position indexes the list last given to setDataList.
                holder.setText(R.id.help_title, getDataList().get(position).getHelpTitle());
            }
        };
        mHelpList.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses mAdapter, so findViews must have created it before this runs.
        mAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespGetHelpList.ResultBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespGetHelpList.ResultBean item) {
                Intent intent = new Intent(getTempContext(), ActWeb.class);
                intent.putExtra("title", item.getHelpTitle());
                // The helpId is appended right after "helpId=" with no separator added here, so
                // BaseUriConfig.commonproblem must already end with one.
                intent.putExtra("url", BaseUriConfig.commonproblem + "helpId=" + item.getHelpId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void bindValues() {
        // The presenter keeps this activity as its view and reports the request's outcome back
        // through the ViewActGetHelpListI methods below.
        mPreI = new PreActGetHelpListImpl(this);
        mPreI.getHelpList();
    }

    @Override
    protected void OnViewClicked(View v) {
    }

    @Override
    public void getHelpList(RespGetHelpList data) {
        // Replaces every row with the server's list. The presenter calls this only when the
        // response flag is 1.
        mAdapter.setDataList(data.getResult());
    }

    @Override
    public void onLoadFinish() {
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // Transport and parsing failures arrive already mapped by ExceptionEngine, and their
        // message is shown unchanged.
        showToast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
    }

    @Override
    public void toast(String msg) {
        // Called by the presenter when the server answers with a flag other than 1; shows the
        // server's message.
        showToast(msg);
    }
}
