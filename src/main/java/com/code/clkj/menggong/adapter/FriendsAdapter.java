/*
 * Binds the friend list into friends_item rows, showing each friend's nickname, signature and
 * avatar. The base adapter owns the data and holders, and this class picks the layout and fills
 * one row per position.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespMyFriendsList;

public class FriendsAdapter extends ListBaseAdapter<RespMyFriendsList.ResultBean.SourceBean> {
    public FriendsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.friends_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RespMyFriendsList.ResultBean.SourceBean bean = getDataList().get(position);
        ImageView friends_hend_img = holder.getView(R.id.friends_hend_img);
        ImageView image_state = holder.getView(R.id.image_state);
        TextView title = holder.getView(R.id.title);
        TextView content = holder.getView(R.id.content);
        title.setText(bean.getMuseNickName());
        content.setText(bean.getMuseSignature());
        // The avatar path goes through makeImageUrl, and Glide loads it asynchronously into the
        // row's image, tied to the adapter's context.
        Glide.with(mContext).load(BaseUriConfig.makeImageUrl(bean.getMuseImage())).into(friends_hend_img);
    }
}
