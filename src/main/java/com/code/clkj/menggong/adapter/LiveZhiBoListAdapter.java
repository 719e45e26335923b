package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.response.RoomComment;

public class LiveZhiBoListAdapter extends ListBaseAdapter<RoomComment.ResultEntity> {
    private Context mContext;
    String nickName;
    public LiveZhiBoListAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_live_zhibo_comment;
    }

    private RoomComment.ResultEntity item;
    private TextView contentText;
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        item =  mDataList.get(position);
        final TextView titleText = holder.getView(R.id.live_comment_name);
        contentText = holder.getView(R.id.live_comment_context);
        nickName = item.getMuseNickName();
        if (nickName.contains("/")) {
            titleText.setText(nickName.split("/")[0]);
        } else {
            titleText.setText(item.getMuseNickName());
        }
        contentText.setText(item.getRcomContent());

    }
}
