/*
 * Binds a grid of more live rooms, where each cell shows the room cover, name, watch count and a
 * live-state icon. What a tap on the cover does depends on the type string passed to the
 * constructor. Type "1" plays the room in PLVideoViewActivity when it is live. Type "2" fetches
 * the room's dynamic page and opens the host's homepage, and any other type makes the tap do
 * nothing. Layout, data list and the inherited mContext come from ListBaseAdapter.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.activity.comLookLive.PLVideoViewActivity;
import com.code.clkj.menggong.activity.comOtherHomePage.ActOtherHomePage;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespGetRoomDynamicPage;
import com.code.clkj.menggong.response.RespQueryRoomMoreList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MoreLiveAdapter extends ListBaseAdapter<RespQueryRoomMoreList.ResultBean.SourceBean> {
    /**
     * Set once per adapter and compared with equals on every click, so all cells share the same
     * tap mode.
     */
    String type;

    public MoreLiveAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_hot_live_gv_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RespQueryRoomMoreList.ResultBean.SourceBean data = getDataList().get(position);
        ImageView mRoomIcon = holder.getView(R.id.mRoomIcon);
        TextView mRoomTitle = holder.getView(R.id.mRoomTitle);
        TextView mUserCount = holder.getView(R.id.mUserCount);
        ImageView img_state = holder.getView(R.id.img_state);//图标
        // A null cover path skips the load and leaves the cell's previous image.
        if (data.getRoomImage() != null) {
            ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getRoomImage()), mRoomIcon);
        }
        //图标处理
        if (data.getRoomStatus().equals("0")) {
            // Status "0" counts as not live here: the icon is hidden and, in type "1", a tap shows
            // a toast instead of opening the player.
            img_state.setVisibility(View.GONE);
        } else {
            img_state.setVisibility(View.VISIBLE);
        }
        mRoomIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("1")) {
                    // A status of "0" shows a fixed toast; any other status starts the player with
                    // the room id under the "roomId" extra.
                    if (data.getRoomStatus().equals("0")) {
                        Toast.makeText(mContext, "主播正在赶来的路上", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent i = new Intent(mContext, PLVideoViewActivity.class);
                        i.putExtra("roomId", data.getRoomId());
                        mContext.startActivity(i);
                    }

                } else if (type.equals("2")) {
                    //获得直播间主播主页信息
                    TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getRoomDynamicPage(TempLoginConfig.sf_getSueid(), data.getRoomId()), new TempRemoteApiFactory.OnCallBack<RespGetRoomDynamicPage>() {
                        // The request pairs TempLoginConfig.sf_getSueid() with the row's room id,
                        // and each outcome arrives through one of the three callbacks below.
                        @Override
                        public void onSucceed(RespGetRoomDynamicPage data) {

                            // Here data is the response, not the row. Only flag 1 opens the
                            // homepage, with the member id from the response. Other flags are
                            // ignored; errors show their message.
                            if (data.getFlag() == 1) {
                                Intent otherintent = new Intent(mContext, ActOtherHomePage.class);
                                otherintent.putExtra("frMuseId", data.getResult().getMember().getMuseId());
                                mContext.startActivity(otherintent);
                            }

                        }

                        // No completion work is needed.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, ExceptionEngine.handleException(e).message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // Name and watch count are set only when non-empty; otherwise the views keep their current
        // text.
        if (!TextUtils.isEmpty(data.getRoomName())) {
            mRoomTitle.setText(data.getRoomName());
        }
        if (!TextUtils.isEmpty(data.getRoomWatchNum())) {
            mUserCount.setText(data.getRoomWatchNum());
        }

    }
}
