/*
 * Binds each chat room entry from the list response into a friends_item_one row, filling the room
 * name, a distance, the total and a comment line; the data list and view holder come from
 * ListBaseAdapter.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.response.RespCahtRoom;

public class ChatRoomAdapter extends ListBaseAdapter<RespCahtRoom.ResultEntity.SourceEntity> {
    private Context mContext;

    public ChatRoomAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.friends_item_one;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RespCahtRoom.ResultEntity.SourceEntity resultbean = getDataList().get(position);
        TextView mRoomTitle = holder.getView(R.id.mRoomTitle);
        TextView title = holder.getView(R.id.title);
        TextView liaotian = holder.getView(R.id.liaotian);
        TextView friends_item_address_tx = holder.getView(R.id.friends_item_address_tx);
        mRoomTitle.setText(resultbean.getRoomName());
        // The distance value gets a metre suffix, so a value of 350 reads "350m".
        title.setText(resultbean.getJuli()+"m");
        liaotian.setText(resultbean.getTotal());
        // A null or empty comment falls back to a fixed placeholder message instead of leaving the
        // line empty.
        if (!TextUtils.isEmpty(resultbean.getComment())){
            friends_item_address_tx.setText(resultbean.getComment());
        }else{
            friends_item_address_tx.setText("暂时没有聊天内容哦");
        }

    }


}
