/*
 * Shows a paged, pull-to-refresh list of the logged-in account's spread users, each row with
 * phone, integral value and avatar. findViews wires everything: it creates the presenter, builds
 * the adapter, registers a load listener that asks the presenter for a page, and starts the first
 * load. The presenter answers through the ViewMyFriendsI callbacks: mySpreadListSuccess fills the
 * adapter, and the onLoad methods tell the list to end its loading state.
 */
package com.code.clkj.menggong.activity.comHomepassword.comPayPassWord;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.fragment.comNear.comMyFriends.PreMyFriendsI;
import com.code.clkj.menggong.fragment.comNear.comMyFriends.PreMyFriendsImpl;
import com.code.clkj.menggong.fragment.comNear.comMyFriends.ViewMyFriendsI;
import com.code.clkj.menggong.response.RespMyFriendsList;
import com.code.clkj.menggong.response.RespMyuserList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ActtuijianUser extends TempActivity implements ViewMyFriendsI {
    /**
     * The friends-list presenter class, used here only for its mySpreadList call.
     */
    private PreMyFriendsI mPreI;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.mNearUser)
    TempRecyclerView mNearUser;
    /**
     * Holds the rows; mySpreadListSuccess either replaces its data list or appends to it.
     */
    private ListBaseAdapter<RespMyuserList.ResultBean.SourceBean> mAdapter;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_set_user_layout);
    }

    @Override
    protected void findViews() {
        // Created first because the load started at the end of this method calls into it.
        mPreI = new PreMyFriendsImpl(this);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("我推荐的用户");
        toolbar_title.setTextSize(18);
        mNearUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ListBaseAdapter<RespMyuserList.ResultBean.SourceBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.friends_item_two;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                RespMyuserList.ResultBean.SourceBean data = getDataList().get(position); // 获得实体类数据源
                SimpleDraweeView headImage = holder.getView(R.id.friends_hend_img);
                TextView phone = holder.getView(R.id.tv_phone);
                TextView money = holder.getView(R.id.tv_money);
                phone.setText(data.getMsprPhone());
                money.setText(data.getMgprGetIntegral());
                // BaseUriConfig turns the image path from the server into a full URL before it is
                // loaded into the avatar.
                ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getImage()), headImage);
            }
        };
        mNearUser.setAdapter(mAdapter);
        mNearUser.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Each load sends the saved login id and password, with the page number and
                // page size as strings.
                mPreI.mySpreadList(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPwd(), currentPage + "", pageSize + "");
            }
        });
        // Triggers the initial load right after setup, so the list fills without a user gesture.
        mNearUser.forceToRefresh();
        mNearUser.refreshing();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onLoadFinish() {
        // Lets the list end its loading state once the presenter reports the request is done.
        mNearUser.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // Skips the update when the error arrives after the views are unbound.
        if (mNearUser != null) {
            mNearUser.executeOnLoadDataError();
        }
    }

    @Override
    public void getMuseFriendSuccess(RespMyFriendsList data) {

    }

    @Override
    public void mySpreadListSuccess(RespMyuserList data) {
        // When isMore is set the result is a further page and is appended; otherwise it replaces
        // the list, as after a refresh. After unbind (mNearUser null) the result is dropped.
        if (mNearUser == null) {
            return;
        }
        if (mNearUser.isMore()) {
            // With a page size of 10, a second page of 10 rows leaves the adapter holding 20; a
            // refresh result of 10 resets it to those 10.
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
        }
    }

    @Override
    public void onLoadDataSuccess() {
        if (mNearUser != null) {
            mNearUser.executeOnLoadDataSuccess();
        }
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

}
