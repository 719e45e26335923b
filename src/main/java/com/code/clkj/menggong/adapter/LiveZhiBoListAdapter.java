package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.response.RoomComment;

public class LiveZhiBoListAdapter extends ListBaseAdapter<RoomComment.ResultEntity> {
    private Context mContext;
    String temp;
    public LiveZhiBoListAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_live_zhibo_comment;
    }

    private RoomComment.ResultEntity item;
    private TextView collect_number;
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        item =  mDataList.get(position);
        final TextView titleText = holder.getView(R.id.live_comment_name);
        collect_number = holder.getView(R.id.live_comment_context);
        temp = item.getMuseNickName();
        if (temp.contains("/")) {
            titleText.setText(temp.split("/")[0]);
        } else {
            titleText.setText(item.getMuseNickName());
        }
        collect_number.setText(item.getRcomContent());

    }
}
