/*
 * Lists the user's bank cards, each with a masked number and a check box, and tracks one selected
 * row. setSelectPosition stores the choice and redraws all rows. onBindItemHolder then ticks only
 * the box whose position matches it.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.response.RespShowBankCard;

/**
 * 展示银行卡数据
 */

public class ShowBankCardAdapter extends ListBaseAdapter<RespShowBankCard.ResultBean.SourceBean> {

    private String mCard;

    public ShowBankCardAdapter(Context context) {
        super(context);
    }

    /**
     * -1 means no card is chosen, since no row position is negative.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int position) {
        selectPosition = position;
        // Rebinding every row is what unticks the box of the previously chosen row.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_show_bank_card;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RespShowBankCard.ResultBean.SourceBean resultbean = getDataList().get(position);
        TextView mbanName = holder.getView(R.id.mbanName);
        TextView mbanCard = holder.getView(R.id.mbanCard);

        CheckBox act_toolbar_menu_tixian_item_check = holder.getView(R.id.act_toolbar_menu_tixian_item_check);

        mbanName.setText(resultbean.getMbanName());
        mCard = resultbean.getMbanCard();
        if (mCard != null && !mCard.equals("")) {
            // Only the last four digits are shown
            if (mCard.length() > 4) {
                // Keeps the last four characters: a 10-character number ending in 1234 gives
                // substring(6, 10) and shows "****  ****  **** 1234".
                mbanCard.setText("****  ****  **** " + mCard.substring(mCard.length() - 4, mCard.length()));
            } else {
                mbanCard.setText("****  ****  **** " + mCard);
            }
        }

        act_toolbar_menu_tixian_item_check.setChecked(selectPosition == position);
    }
}
