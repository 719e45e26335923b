/*
 * Binds nearby live rooms into live_room_item rows with the host avatar, a live-state marker and a
 * distance label. Tapping the avatar opens ActOtherHomePage for the row's host directly, with no
 * server call, using the context kept in the constructor.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comOtherHomePage.ActOtherHomePage;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespNearLive;
import com.code.clkj.menggong.util.TempDataUtils;
import com.lf.tempcore.tempConfig.TempLoginConfig;

public class LiveRoomAdapter extends ListBaseAdapter<RespNearLive.ResultBean.SourceBean> {
private Context mContext;
    public LiveRoomAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RespNearLive.ResultBean.SourceBean resultbean = getDataList().get(position);
        ImageView mRoomIcon = holder.getView(R.id.mRoomIcon);
        ImageView img_line = holder.getView(R.id.img_line);
        TextView mUserCount = holder.getView(R.id.mUserCount);
        // A room status of "0" hides the img_line marker; any other status value shows it.
        if (resultbean.getRoomStatus().equals("0")){
            img_line.setVisibility(View.GONE);
        }else{
            img_line.setVisibility(View.VISIBLE);
        }
        // An empty distance leaves the label untouched. Otherwise values under 1000 read as metres
        // and larger ones as kilometres: if string2Double returns 850.0 the label is "850.0米以内",
        // and for 2500.0 it is 2500.0/1000, shown as "2.5KM".
        if (!TextUtils.isEmpty(resultbean.getDistance())) {
            if (TempDataUtils.string2Double(resultbean.getDistance())<1000) {
                mUserCount.setText(TempDataUtils.string2Double(resultbean.getDistance())+"米以内");
            }else{
                mUserCount.setText(TempDataUtils.string2Double(resultbean.getDistance())/1000+"KM");
            }
        }
        // Only non-null avatar paths are handed to makeImageUrl and Glide.
        if (resultbean.getMuseimage() != null) {
            Glide.with(mContext).load(BaseUriConfig.makeImageUrl(resultbean.getMuseimage())).into(mRoomIcon);
        }

        mRoomIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host id comes straight from the bound row, captured through the final
                // resultbean.
                Intent otherintent = new Intent(mContext, ActOtherHomePage.class);
                otherintent.putExtra("frMuseId", resultbean.getMuseId());
                mContext.startActivity(otherintent);
            }
        });
    }
}
