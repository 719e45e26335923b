/*
 * Binds each product comment to goods_comment_item. The nickname, creation time and content are
 * shown as given. The commenter's avatar is loaded with Universal Image Loader from the address
 * built by BaseUriConfig.makeImageUrl. Rows come from the list held by ListBaseAdapter.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespQueryMgooCommentPage;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 商品全部评论
 */
public class ActGoodsCommentAdapater extends ListBaseAdapter<RespQueryMgooCommentPage.ResultBean.SourceBean> {
    public ActGoodsCommentAdapater(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_comment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RespQueryMgooCommentPage.ResultBean.SourceBean data = getDataList().get(position);
        holder.setText(R.id.goods_comment_nickname, data.getMuseNickName());
        holder.setText(R.id.goods_comment_date, data.getCreatTime());
        holder.setText(R.id.goods_comment_content, data.getContent());
        // The image request is made on every bind, so a recycled row's ImageView is pointed at the
        // new item's avatar.
        ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getMuseImage()),
                (ImageView) holder.getView(R.id.goods_comment_head_img));
    }
}
