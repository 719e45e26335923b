/*
 * Binds each followed user to follow_item with their nickname, signature and avatar; the avatar
 * address is built by BaseUriConfig.makeImageUrl and shown in a SimpleDraweeView. Tapping a row
 * opens ActOtherHomePage for that user. Tapping follow_cancel hands the row's bean to the
 * registered OnCallBackListenr.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comOtherHomePage.ActOtherHomePage;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespMyAttention;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 我的关注列表, 每行的"取消关注"交给 OnCallBackListenr.delPoint
 */
public class FollowAdapter extends ListBaseAdapter<RespMyAttention.ResultBean.SourceBean> {
    /**
     * Optional. While it is null, taps on follow_cancel do nothing.
     */
    private OnCallBackListenr mListenr;

    public FollowAdapter(Context context) {
        super(context);
    }

    public void setOnCallBackListenr(OnCallBackListenr listenr) {
        mListenr = listenr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RespMyAttention.ResultBean.SourceBean bean = getDataList().get(position);
        holder.setText(R.id.follow_name, bean.getMuseNickName());
        holder.setText(R.id.follow_signature, bean.getMuseSignature());
        ((SimpleDraweeView) holder.getView(R.id.follow_head_img)).setImageURI(BaseUriConfig.makeImageUrl(bean.getMuseImage()));
        // Both listeners are set again on every bind, so a recycled row always acts on the bean it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActOtherHomePage.class);
                // The followed user's id is passed under the extra "frMuseId". The activity is
                // started from mContext, the context given to the constructor.
                intent.putExtra("frMuseId", bean.getMuseId());
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.follow_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the row itself; the listener must update the data
                // list.
                if (mListenr != null)
                    mListenr.delPoint(bean);
            }
        });
    }

    /**
     * Callback for the cancel-follow tap. It receives the bean of the row that was tapped.
     */
    public interface OnCallBackListenr {
        void delPoint(RespMyAttention.ResultBean.SourceBean resultbean);
    }
}
