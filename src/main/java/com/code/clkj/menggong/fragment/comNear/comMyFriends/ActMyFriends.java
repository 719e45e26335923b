/*
 * Lists the user's friends in a paged vertical list and opens a friend's home page on tap.
 * findViews creates PreMyFriendsImpl. bindValues builds the adapter, registers the page loader and
 * starts the first load. setListeners attaches the item handler to that adapter, so it relies on
 * bindValues having run first. Each page request carries the stored user id and password with the
 * page number and size. Results return through ViewMyFriendsI and either append to or replace the
 * adapter's data.
 */
package com.code.clkj.menggong.fragment.comNear.comMyFriends;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comOtherHomePage.ActOtherHomePage;
import com.code.clkj.menggong.adapter.FriendsAdapter;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespMyFriendsList;
import com.code.clkj.menggong.response.RespMyuserList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.TempDataUtils;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/*
 * 我的好友(互相关注的人), 点击进入他的主页
 */
public class ActMyFriends extends TempActivity implements ViewMyFriendsI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private TempRecyclerView act_my_friends_rcv;
    private FriendsAdapter mAdapter;
    private PreMyFriendsI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_friends);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        act_my_friends_rcv = (TempRecyclerView) findViewById(R.id.act_my_friends_rcv);
        // The presenter is created together with the views, ahead of bindValues, whose
        // refreshing() call may request the first page through it.
        mPreI = new PreMyFriendsImpl(this);
    }

    @Override
    protected void bindValues() {
        toolbar_title.setText("我的好友");
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        mAdapter = new FriendsAdapter(this);
        act_my_friends_rcv.setLayoutManager(new LinearLayoutManager(this));
        act_my_friends_rcv.setAdapter(mAdapter);
        act_my_friends_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                mPreI.getMuseFriend(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), currentPage + "", pageSize + "");
            }
        });
        // Starts the first page load once the adapter and the loader are both in place.
        act_my_friends_rcv.refreshing();
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mAdapter is created in bindValues, so this line needs that method to have run already.
        mAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespMyFriendsList.ResultBean.SourceBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespMyFriendsList.ResultBean.SourceBean item) {
                Intent intent = new Intent(ActMyFriends.this, ActOtherHomePage.class);
                // The friend's id travels under the key "frMuseId".
                intent.putExtra("frMuseId", item.getMuseId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    public void getMuseFriendSuccess(RespMyFriendsList data) {
        // isMore separates a next-page load, which appends, from a refresh, which replaces
        // everything shown.
        if (act_my_friends_rcv.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
        }
        // The string size is converted with TempDataUtils.string2Int to set the list's total
        // count.
        act_my_friends_rcv.setTotalCount(TempDataUtils.string2Int(data.getResult().getSize()));
    }

    @Override
    public void mySpreadListSuccess(RespMyuserList data) {

    }

    @Override
    public void onLoadFinish() {
        act_my_friends_rcv.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // Only resets the list's loading state; no message is shown here.
        act_my_friends_rcv.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        act_my_friends_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}
