/*
 * Binds search results as live rooms showing a cover, a title and a watch count, and makes the
 * cover open the room. A room with status "0" is not yet live: its status badge is hidden, and
 * tapping its cover only shows a toast.
 */
package com.code.clkj.menggong.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comLookLive.PLVideoViewActivity;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespGetSearchByKey;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 搜索结果: 直播间封面, 名称, 观看人数; 点封面进直播间
 */
public class SearchLiveAdapter extends ListBaseAdapter<RespGetSearchByKey.ResultBean.SourseBean> {

    public SearchLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_hot_live_gv_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RespGetSearchByKey.ResultBean.SourseBean data = getDataList().get(position);
        ImageView mRoomIcon = holder.getView(R.id.mRoomIcon);
        ImageView img_state = holder.getView(R.id.img_state);
        ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getRoomImage()), mRoomIcon);
        // Any status other than "0", including null, shows the badge.
        img_state.setVisibility("0".equals(data.getRoomStatus()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.mRoomTitle, data.getRoomName());
        holder.setText(R.id.mUserCount, data.getRoomWatchNum());
        // A new listener is attached on every bind and captures that bind's item, so a recycled
        // row opens the room it currently shows.
        mRoomIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(data.getRoomStatus())) {
                    Toast.makeText(mContext, "主播正在赶来的路上", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(mContext, PLVideoViewActivity.class);
                    // The room id travels to the player screen as the "roomId" extra.
                    i.putExtra("roomId", data.getRoomId());
                    mContext.startActivity(i);
                }
            }
        });
    }
}
