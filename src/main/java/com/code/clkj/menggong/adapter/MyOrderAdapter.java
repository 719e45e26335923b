/*
 * Binds each buy-order row from its status string and serves as the shared click listener for the
 * rows' payment buttons. Binding writes a tag onto the payment button, and onClick later reads
 * that tag to choose which screen to open, so the two must agree on tag values. Order fields such
 * as id, name, counts and prices are filled only when their values are non-empty.
 */
package com.code.clkj.menggong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comLiveMyOrder.ActMyOrderEvaluateActivity;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespGetMuseOrderBuy;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Binds buy-order rows. The payment button's action depends on the tag set on that row's button.
 */
public class MyOrderAdapter extends ListBaseAdapter<RespGetMuseOrderBuy.ResultBean.SourceBean> implements View.OnClickListener{

    /**
     * Holds the Intent built by the latest handled click and is replaced on every such click.
     */
    Intent  i ;

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_my_order_item1;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RespGetMuseOrderBuy.ResultBean.SourceBean data = getDataList().get(position);
        ImageView order_commodity_picture = holder.getView(R.id.order_commodity_picture);
        TextView order_id = holder.getView(R.id.order_id);
        TextView order_state = holder.getView(R.id.order_state);
        TextView order_goods_name = holder.getView(R.id.order_goods_name);
        TextView new_price = holder.getView(R.id.new_price);
        TextView old_price = holder.getView(R.id.old_price);
        TextView sale_num = holder.getView(R.id.sale_num);
        TextView buy_num = holder.getView(R.id.buy_num);
        Button cancal_btn = holder.getView(R.id.cancal_btn);
        Button paymen_btn = holder.getView(R.id.paymen_btn);
        View view = holder.getView(R.id.view);
        // A null image skips loading, so a recycled row keeps whatever picture it showed before.
        if(data.getImage() != null){
            ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getImage()), order_commodity_picture);
        }
        // Status codes differ from tag codes: status 1 sets tag 1 (pay), 3 sets tag 2 (confirm
        // receipt), 4 sets tag 3 (evaluate). A null, empty or other status changes neither the
        // state text nor the buttons.
        view.setVisibility(View.VISIBLE);
        // Status "1" is the only branch that shows the cancel button and the only one whose tag
        // leads onClick to the payment screen.
        if(!TextUtils.isEmpty(data.getMordStatus())&&data.getMordStatus().equals("1")){
            order_state.setText("待付款");
            cancal_btn.setVisibility(View.VISIBLE);
            paymen_btn.setText("付款");
            paymen_btn.setVisibility(View.VISIBLE);
            paymen_btn.setOnClickListener(this);
            paymen_btn.setTag("1");
        }else if(!TextUtils.isEmpty(data.getMordStatus())&&data.getMordStatus().equals("2")){
            // Status "2" hides both buttons and the view under them, so the row offers no action.
            order_state.setText("待发货");
            cancal_btn.setVisibility(View.GONE);
            paymen_btn.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(data.getMordStatus())&&data.getMordStatus().equals("3")){
            // This branch sets the text and tag but attaches no listener of its own.
            order_state.setText("待收货");
            cancal_btn.setVisibility(View.GONE);
            paymen_btn.setText("确认收货");
            paymen_btn.setVisibility(View.VISIBLE);
            paymen_btn.setTag("2");
        }else if(!TextUtils.isEmpty(data.getMordStatus())&&data.getMordStatus().equals("4")){
            order_state.setText("待评价");
            cancal_btn.setVisibility(View.GONE);
            paymen_btn.setText("评价");
            paymen_btn.setVisibility(View.VISIBLE);
            // Tag "3" makes a click open the evaluation screen.
            paymen_btn.setOnClickListener(this);

            paymen_btn.setTag("3");
        }
        if(!TextUtils.isEmpty(data.getMordId())){
            order_id.setText(data.getMordId());
        }
        if(!TextUtils.isEmpty(data.getMgooName())){
            order_goods_name.setText(data.getMgooName());
        }
        if(!TextUtils.isEmpty(data.getDiscountPrice())){
            // Prices are shown with a ￥ prefix, e.g. "25.00" becomes "￥25.00". Empty values leave
            // the view's previous text.
            new_price.setText("￥"+data.getDiscountPrice());
        }
        if(!TextUtils.isEmpty(data.getPeice())){
            old_price.setText("￥"+data.getPeice());
        }
        // Shown as a sold count, e.g. "12" becomes "已售12".
        if(!TextUtils.isEmpty(data.getStockNum())){
            sale_num.setText("已售"+data.getStockNum());
        }
        // Shown as a quantity, e.g. "2" becomes "×2".
        if(!TextUtils.isEmpty(data.getGoodsNum())){
            buy_num.setText("×"+data.getGoodsNum());
        }
    }
    @Override
    public void onClick(View v) {
        // Only the payment button is handled; any other view id falls through the switch.
        switch (v.getId()){
            case R.id.paymen_btn:
                // Comparing with "1".equals means a null tag matches nothing. Tags other than "1"
                // and "3", such as "2", start no screen. Both screens start from the clicked
                // view's context with no extras.
                if("1".equals(v.getTag())){
                    i = new Intent(v.getContext(),ActPaymentMethodActivity1.class);
                    v.getContext().startActivity(i);
                }else if("3".equals(v.getTag())){
                    i = new Intent(v.getContext(),ActMyOrderEvaluateActivity.class);
                    v.getContext().startActivity(i);
                }

                break;
        }
    }
}
