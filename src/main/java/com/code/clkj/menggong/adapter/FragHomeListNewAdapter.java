/*
 * Fills the home screen grid of newly started live rooms, showing each room's cover, name and
 * watch count. A tap on a row asks the server for that room's dynamic page, sending the id from
 * TempLoginConfig.sf_getSueid() and the row's room id. The callback then starts the other-user
 * homepage activity or shows a toast, both through the context kept at construction. The data
 * list, layout inflation and holders come from ListBaseAdapter.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.activity.comOtherHomePage.ActOtherHomePage;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespGetRoomDynamicPage;
import com.code.clkj.menggong.response.RespQueryRoomIndex;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 首页 最新开播
 */

public class FragHomeListNewAdapter extends ListBaseAdapter<RespQueryRoomIndex.ResultBean.ListNewBean> {
    private int[] arr;
    /**
     * Kept because the click callbacks run after binding and need a context to start activities
     * and show toasts.
     */
    private Context mContext;
    public FragHomeListNewAdapter(Context context) {
        super(context);
        this.mContext=context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.frag_home_new_star_live_gv_item;
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Final so the click listener captures this row; its room id is read when the tap happens.
        final  RespQueryRoomIndex.ResultBean.ListNewBean data = getDataList().get(position);
        final SimpleDraweeView head_img_item = holder.getView(R.id.head_img_item);
        final TextView nickname_tv_item = holder.getView(R.id.nickname_tv_item);
        final TextView watch_num_tv_item = holder.getView(R.id.watch_num_tv_item);
        final LinearLayout ly = holder.getView(R.id.ly);

        // The cover is only set for a non-null path, which goes through makeImageUrl first; a null
        // path leaves whatever image the recycled view already shows.
        if (data.getRoomImage() != null) {
            head_img_item.setImageURI(BaseUriConfig.makeImageUrl(data.getRoomImage()));
        }

        // Empty names and watch counts are skipped, so the view keeps its current text.
        if (!TextUtils.isEmpty(data.getRoomName())) {
            nickname_tv_item.setText(data.getRoomName());
        }
        if (!TextUtils.isEmpty(data.getRoomWatchNum())) {
            watch_num_tv_item.setText(data.getRoomWatchNum());
        }
        // A fresh listener is set on every bind, replacing the one from the view's previous row so
        // taps act on the current position.
        ly.setOnClickListener(new View.OnClickListener() {
            // Each tap sends a new request, so several quick taps send several requests and each
            // successful reply starts the homepage.
            @Override
            public void onClick(View view) {
                //获得直播间主播主页信息
                TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getRoomDynamicPage(TempLoginConfig.sf_getSueid(),data.getRoomId()), new TempRemoteApiFactory.OnCallBack<RespGetRoomDynamicPage>() {
                    @Override
                    public void onSucceed(RespGetRoomDynamicPage data) {

                        // Here data is the response, not the row. Only flag 1 opens the host's
                        // homepage, with the member id taken from the response. Other flags do
                        // nothing; errors show their message.
                        if (data.getFlag()==1){
                            Intent otherintent=new Intent(mContext,ActOtherHomePage.class);
                            otherintent.putExtra("frMuseId",data.getResult().getMember().getMuseId());
                            mContext.startActivity(otherintent);
                        }

                    }

                    // Nothing happens on completion; all handling is in onSucceed or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionEngine turns the throwable into an object whose message field
                        // is shown as a short toast.
                        Toast.makeText(mContext, ExceptionEngine.handleException(e).message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }
}
