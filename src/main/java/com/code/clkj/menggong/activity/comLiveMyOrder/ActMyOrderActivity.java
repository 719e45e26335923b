/*
 * Shows the signed-in user's purchased orders as a paged list and lets them act on each order
 * according to its status. setListeners styles the toolbar, then creates the presenter and the
 * list adapter. The list's load callback asks the presenter for a page, and the presenter reports
 * back through the ViewActMyOrderActivityI methods, where getMuseOrderBuySuccess fills or extends
 * the adapter. Row buttons send status changes through the same presenter. A successful change,
 * like a restart of the activity, reloads the list.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comLiveMyOrder.myOrder.PreActMyOrderActivityI;
import com.code.clkj.menggong.activity.comLiveMyOrder.myOrder.PreActMyOrderActivityImpl;
import com.code.clkj.menggong.activity.comLiveMyOrder.myOrder.ViewActMyOrderActivityI;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.bean.OrderDetail;
import com.code.clkj.menggong.response.RespGetMuseOrderBuy;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.NullUtils;
import com.code.clkj.menggong.util.TempDataUtils;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class ActMyOrderActivity extends TempActivity implements ViewActMyOrderActivityI {


    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;


    @Bind(R.id.live_my_order)
    TempRecyclerView live_my_order;



    /**
     * Created in initRcy. Every row button and the page loader call it, so it must be set before
     * the list first loads.
     */
    private PreActMyOrderActivityI mPreI;
    /**
     * Holds the SourceBean rows shown in the list. It is replaced on a fresh load and appended to
     * when a further page arrives.
     */
    private ListBaseAdapter<RespGetMuseOrderBuy.ResultBean.SourceBean> myOrderAdapter;

    String tag = "";
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_order_layout);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        // The toolbar is styled before the list is built. Both run here because findViews and
        // bindValues are empty.
        initData();
        initRcy();
    }

    @Override
    protected void bindValues() {

    }

    private void initRcy() {
        mPreI = new PreActMyOrderActivityImpl(this);
        live_my_order.setLayoutManager(new LinearLayoutManager(this));

        // Each bind maps the row's mordStatus to a label and a set of visible buttons, then
        // attaches the click handlers that match that status.
        myOrderAdapter = new ListBaseAdapter<RespGetMuseOrderBuy.ResultBean.SourceBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.live_my_order_item1;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                final RespGetMuseOrderBuy.ResultBean.SourceBean data = getDataList().get(position);

                ImageView order_commodity_picture = holder.getView(R.id.order_commodity_picture);
                TextView order_id = holder.getView(R.id.order_id);
                final TextView order_state = holder.getView(R.id.order_state);
                TextView order_goods_name = holder.getView(R.id.order_goods_name);
                TextView new_price = holder.getView(R.id.new_price);
                TextView old_price = holder.getView(R.id.old_price);
                TextView sale_num = holder.getView(R.id.sale_num);
                TextView buy_num = holder.getView(R.id.buy_num);
                final RelativeLayout ll_order = holder.getView(R.id.ll_order);
                final LinearLayout order_container = holder.getView(R.id.order_container);
                // Opens the detail screen with the order id and the label shown at click time. If
                // a button below has changed the label locally, the detail screen receives the new
                // label.
                ll_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.ll_order:
                                startActivity(new Intent(ActMyOrderActivity.this,ActMyOrderdetailsActivity.class)
                                        .putExtra("id",data.getMordId())
                                        .putExtra("status",order_state.getText().toString()));

                                break;
                            default:
                                break;
                        }
                    }
                });

                final Button cancal_btn = holder.getView(R.id.cancal_btn);
                final Button paymen_btn = holder.getView(R.id.paymen_btn);
                View view = holder.getView(R.id.view);
                final String mordId = data.getMordId();
                Log.d("mordid",mordId);
                data.getMordNo();
                if (data.getImage() != null) {
                    ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getImage()),
                            order_commodity_picture);
                }

                // Reset before the status branches because a reused holder may have had these
                // hidden by a status 2 row or by a cancel.
                order_container.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                // Statuses: 1 shows cancel and pay, 2 hides both buttons and the divider view, 3
                // offers confirm receipt, 4 offers a review, 7 offers delete.
                if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("1")) {
                    order_state.setText("待付款");
                    cancal_btn.setVisibility(View.VISIBLE);
                    paymen_btn.setText("付款");
                    paymen_btn.setVisibility(View.VISIBLE);
                    tag = "1";
                } else if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("2")) {
                    order_state.setText("待发货");
                    cancal_btn.setVisibility(View.GONE);

                    paymen_btn.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("3")) {
                    order_state.setText("已发货");
                    cancal_btn.setVisibility(View.GONE);
                    paymen_btn.setText("确认收货");
                    paymen_btn.setVisibility(View.VISIBLE);
                    tag = "2";
                } else if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("4")) {
                    order_state.setText("待评价");
                    cancal_btn.setVisibility(View.GONE);
                    paymen_btn.setText("评价");
                    paymen_btn.setVisibility(View.VISIBLE);
                    tag = "3";
                } else if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("7")) {
                    order_state.setText("已评价");
                    cancal_btn.setVisibility(View.GONE);
                    paymen_btn.setText("删除订单");
                    paymen_btn.setVisibility(View.VISIBLE);
                }
                // Attached on every bind, but the cancel button is made visible only for status 1
                // rows.
                holder.getView(R.id.cancal_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends status "5" for this order; saveOrderStatusSuccess then reloads the
                        // list.
                        mPreI.saveOrderStatus(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mordId,"5", "2");
                        // The row changes at once, before the server replies. The reload in
                        // saveOrderStatusSuccess later rebinds it from fresh data.
                        cancal_btn.setVisibility(View.INVISIBLE);
                        paymen_btn.setVisibility(View.INVISIBLE);
                        order_state.setText("该订单已取消");
                        order_container.setVisibility(View.GONE);
                    }
                });


                // Each text field is set only when its value is non-empty. An empty value leaves
                // the view's current text in place.
                if (!TextUtils.isEmpty(data.getMordNo())) {
                    order_id.setText(data.getMordNo());
                }
                if (!TextUtils.isEmpty(data.getMgooName())) {
                    order_goods_name.setText(data.getMgooName());
                }
                if (!TextUtils.isEmpty(data.getDiscountPrice())) {
                    new_price.setText("￥" + Util.getMoney(data.getDiscountPrice()));
                }
                if (!TextUtils.isEmpty(data.getPeice())) {
                    old_price.setText("￥" + Util.getMoney(data.getPeice()));
                }
                if (!TextUtils.isEmpty(data.getStockNum())) {
                    sale_num.setText("已售" + data.getStockNum());
                }
                if (!TextUtils.isEmpty(data.getGoodsNum())) {
                    buy_num.setText("×" + data.getGoodsNum());
                }


                // The pay button's handler depends on status. The four checks are mutually
                // exclusive, so at most one handler is attached per bind.
                if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("3")) {
                    holder.getView(R.id.paymen_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming receipt on a status 3 row sends 4, the status that review
                            // rows carry. It shows the review label right away, but the button
                            // keeps this handler until the list reloads.
                            mPreI.saveOrderStatus(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mordId,"4", "2");
                            order_state.setText("待评价");
                            cancal_btn.setVisibility(View.GONE);
                            paymen_btn.setText("评价");
                            paymen_btn.setVisibility(View.VISIBLE);
                        }
                    });

                }
                if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("4")) {

                    holder.getView(R.id.paymen_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The review screen gets the order image and id. No status change is
                            // sent from this handler.
                            Intent intent = new Intent(ActMyOrderActivity.this, ActMyOrderEvaluateActivity.class);
                            intent.putExtra("order_image",data.getImage());
                            intent.putExtra("mgcoOrderId",data.getMordId());
                            startActivity(intent);
                        }
                    });
                }

                if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("1")) {
                    holder.getView(R.id.paymen_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                             // Payment only starts when the order number, discount price and
                             // count are present, since the payment screen receives the number and
                             // their product.
                             if(NullUtils.isNotEmpty(data.getMordNo()) && NullUtils.isNotEmpty(data.getDiscountPrice())
                                     && NullUtils.isNotEmpty(data.getGoodsNum())){
                                 Intent intent=new Intent(ActMyOrderActivity.this,ActPaymentMethodActivity1.class);
                                 intent.putExtra("OderMordNo",data.getMordNo());
                                 // Example: a discount price of "19.9" and a count of "3" give
                                 // 59.699999999999996. roundMoney turns this into 59.7, which is
                                 // passed as the string "59.7".
                                 double money =Double.valueOf(data.getDiscountPrice()) *
                                         Double.valueOf(data.getGoodsNum());
                                 intent.putExtra("total_price_number",""+roundMoney(money));
                                 intent.putExtra("state","2");
                                 startActivity(intent);
                             }
                        }
                    });
                }

                if (!TextUtils.isEmpty(data.getMordStatus()) && data.getMordStatus().equals("7")) {
                    paymen_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Delete sends status 6. The row stays in the list until
                            // saveOrderStatusSuccess reloads it.
                            mPreI.saveOrderStatus(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mordId,"6", "2");
                        }
                    });
                }

            }
        };
        live_my_order.setAdapter(myOrderAdapter);
        // The loader callback fetches one page using the saved user id, password and online tag,
        // with the page number and size passed as strings.
        live_my_order.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {

                mPreI.getMuseOrderBuy(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),
                        TempLoginConfig.sf_getOnlineTag(), currentPage + "", pageSize + "");
            }
        });
        // forceToRefresh followed by refreshing starts the first load. onRestart and
        // saveOrderStatusSuccess repeat the same pair to reload.
        live_my_order.forceToRefresh();
        live_my_order.refreshing();

    }
    /**
     * 采用四舍五入的方式，保留两位小数
     * @param value 需要四舍五入的数字
     * @return 四舍五入后的结果
     */
    public  double roundMoney(double value){
        // new BigDecimal(double) keeps the double's exact binary value, and HALF_UP rounds that
        // value. For example, 59.699999999999996 becomes 59.70 and is returned as 59.7.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back from the detail, payment or review screens, so statuses
        // changed there show in the list.
        live_my_order.forceToRefresh();
        live_my_order.refreshing();
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    private void initData() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("我的订单");
        toolbar_title.setTextSize(18);
    }


    @Override
    public void onLoadFinish() {
        // This and the next two callbacks pass the presenter's load outcome to the matching
        // TempRecyclerView method.
        live_my_order.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        live_my_order.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        live_my_order.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void getMuseOrderBuySuccess(RespGetMuseOrderBuy data) {
        // Stops the calls below from dereferencing null. The new instance is not attached to the
        // layout.
        if (live_my_order == null) {
            live_my_order = new TempRecyclerView(this);
        }
        // isMore separates a next-page reply from a fresh load. A further page is appended. A
        // fresh load replaces the rows and sets the total count, parsed from the response's size
        // string.
        if (live_my_order.isMore()) {
            myOrderAdapter.addAll(data.getResult().getSource());
        } else {
            myOrderAdapter.setDataList(data.getResult().getSource());
            live_my_order.setTotalCount(TempDataUtils.string2Int(data.getResult().getSize()));
        }
    }


    @Override
    public void saveOrderStatusSuccess(TempResponse data) {
        // Any successful status change reloads the whole list, which replaces the rows that the
        // button handlers changed locally.
        live_my_order.forceToRefresh();
        live_my_order.refreshing();
    }

    @Override
    public void getOrderDetailSuccess(OrderDetail data) {

        // Only shows a toast. The detail data is not used here.
        toast("getOrderDetailSuccess");
    }

}
