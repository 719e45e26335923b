/*
 * Binds each balance-history entry to a pay_money_history_item row showing a title, a time, and an
 * amount signed by its direction.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.response.RespCheckLS;
import com.code.clkj.menggong.util.Util;

/**
 * 历史金额
 */

public class PayHistoryAdapter extends ListBaseAdapter<RespCheckLS.ResultBean.SourceBean> {


    public PayHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_money_history_item;
    }

    /**
     * Overwritten on every bind, so it only holds the direction of the row bound last.
     */
    private String state;

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        RespCheckLS.ResultBean.SourceBean resultEntity = getDataList().get(position);
        TextView anchor_title = holder.getView(R.id.anchor_title);
        TextView consumption = holder.getView(R.id.consumption);
        TextView anchor_time = holder.getView(R.id.anchor_time);

        // A null entry leaves the row's views with whatever text they held before.
        if (resultEntity != null) {
            state = resultEntity.getMeloDirection();
            // Direction "1" prints a plus sign and any other value prints a minus; for example,
            // direction "2" gives "-" followed by Util.getMoney of the price.
            if (state.equals("1")) {
                consumption.setText("+"+ Util.getMoney(resultEntity.getMeloPrice()));
            } else {
                consumption.setText("-"+ Util.getMoney(resultEntity.getMeloPrice()));
            }
            anchor_title.setText(resultEntity.getMeloContent());
            anchor_time.setText(resultEntity.getMeloTime());

        }
    }
}
