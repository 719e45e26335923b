/*
 * Shows nearby live rooms in a three-column paged grid, plus two shortcut buttons to the friends
 * list and the chat room. TempRecyclerView asks for each page through the listener set in
 * onCreateView. That listener calls PreNearLiveImpl with the user id, the stored latitude and
 * longitude, and the page numbers. Results come back through ViewNearLiveI, where the grid either
 * appends or replaces its data and is then told how the load ended.
 */
package com.code.clkj.menggong.fragment.comNear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comChatRoom.ActChatRoom;
import com.code.clkj.menggong.adapter.LiveRoomAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.fragment.comNear.comMyFriends.ActMyFriends;
import com.code.clkj.menggong.fragment.comNear.comNearLive.PreNearLiveI;
import com.code.clkj.menggong.fragment.comNear.comNearLive.PreNearLiveImpl;
import com.code.clkj.menggong.fragment.comNear.comNearLive.ViewNearLiveI;
import com.code.clkj.menggong.response.RespNearLive;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.TempDataUtils;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/**
 * 附近: 附近的直播(按距离), 我的好友, 聊天室
 */
public class FragNear extends Fragment implements ViewNearLiveI, View.OnClickListener {
    private TempRecyclerView near_live_rcy;
    private LiveRoomAdapter mAdapter;
    private PreNearLiveI mPreI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_near, container, false);
        view.findViewById(R.id.near_my_friends).setOnClickListener(this);
        view.findViewById(R.id.near_chat_room).setOnClickListener(this);
        near_live_rcy = (TempRecyclerView) view.findViewById(R.id.near_live_rcy);
        mAdapter = new LiveRoomAdapter(getActivity());
        near_live_rcy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        near_live_rcy.setAdapter(mAdapter);
        // The presenter must exist before refresh() below, because the first page is fetched
        // through the listener that uses mPreI.
        mPreI = new PreNearLiveImpl(this);
        near_live_rcy.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // 不限年龄和性别
                mPreI.queryRoomList(Long.valueOf(TempLoginConfig.sf_getSueid()), "", "", "",
                        TempLoginConfig.sf_getlat(), TempLoginConfig.sf_getlng(), currentPage + "", pageSize + "");
            }
        });
        // Runs after setRefreshing, so the first load has a listener to call.
        refresh();
        return view;
    }

    /**
     * 从第一页重新加载(位置保存后按新位置)
     */
    public void refresh() {
        near_live_rcy.forceToRefresh();
        near_live_rcy.refreshing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.near_my_friends:
                startActivity(new Intent(getActivity(), ActMyFriends.class));
                break;
            case R.id.near_chat_room:
                startActivity(new Intent(getActivity(), ActChatRoom.class));
                break;
        }
    }

    @Override
    public void queryRoomListSuccees(RespNearLive data) {
        // isMore tells a next-page load from a first-page load: the former appends the new rooms,
        // the latter replaces the whole list.
        if (near_live_rcy.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
        }
        // size arrives as a string and is converted with TempDataUtils.string2Int before becoming
        // the grid's total.
        near_live_rcy.setTotalCount(TempDataUtils.string2Int(data.getResult().getSize()));
    }

    @Override
    public void onLoadFinish() {
        near_live_rcy.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        near_live_rcy.executeOnLoadDataError();
        toast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        near_live_rcy.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        // getActivity returns null once the fragment is detached, and a late network callback
        // would otherwise pass a null context to makeText.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
