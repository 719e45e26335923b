/*
 * Shows nearby chat rooms in a paged list; the presenter requests each page using the user's
 * stored longitude and latitude. bindValues builds the presenter and ChatRoomAdapter, connects the
 * refresh listener and starts the first load with forceToRefresh and then refreshing. The
 * presenter answers through queryRoomListSuccees and the onLoad methods, which pass each state on
 * to TempRecyclerView.
 */
package com.code.clkj.menggong.activity.comChatRoom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.ChatRoomAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespCahtRoom;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.TempDataUtils;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/**
 * 附近的聊天室
 */
public class ActChatRoom extends TempActivity implements ViewActChatRoomI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private TempRecyclerView chat_room_rcy;
    private ChatRoomAdapter mAdapter;
    private PreActChatRoomI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_chat_room);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        chat_room_rcy = (TempRecyclerView) findViewById(R.id.chat_room_rcy);
    }

    @Override
    protected void bindValues() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_title.setText("聊天室");
        mPreI = new PreActChatRoomImpl(this);
        mAdapter = new ChatRoomAdapter(this);
        chat_room_rcy.setLayoutManager(new LinearLayoutManager(this));
        chat_room_rcy.setAdapter(mAdapter);
        chat_room_rcy.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // The coordinates are the values stored in TempLoginConfig, not a fresh location
                // fix. They are sent with the page number and page size, all as strings.
                mPreI.queryseletChat(TempLoginConfig.sf_getlng(), TempLoginConfig.sf_getlat(), currentPage + "", pageSize + "");
            }
        });
        chat_room_rcy.forceToRefresh();
        chat_room_rcy.refreshing();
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
    public void queryRoomListSuccees(RespCahtRoom data) {
        // Rows from a further page are appended; a first page replaces the list.
        if (chat_room_rcy.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
        }
        // The total is parsed with TempDataUtils.string2Int and set on every page, after the rows
        // are placed.
        chat_room_rcy.setTotalCount(TempDataUtils.string2Int(data.getResult().getSize()));
    }

    @Override
    public void onLoadFinish() {
        chat_room_rcy.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // The error state is set first, then the converted message is toasted.
        chat_room_rcy.executeOnLoadDataError();
        showToast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        chat_room_rcy.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}
