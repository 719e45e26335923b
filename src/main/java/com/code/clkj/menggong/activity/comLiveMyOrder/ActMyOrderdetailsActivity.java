/*
 * Shows one order's details and lets the user pay for it, cancel it, confirm receipt or evaluate
 * it. The order id and a readable status label arrive as intent extras. setListeners requests the
 * details once and fills every view through bindData; each onResume requests them again with the
 * refresh tag, which only rewrites the title from the server's numeric status code. Button presses
 * send status changes through saveStatus and update the title and buttons at once, without waiting
 * for the reply. The payment screen's result is kept in isPayed, which the pay button reads on a
 * later press.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.bean.OrderDetail;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.NullUtils;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class ActMyOrderdetailsActivity extends TempActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_addr)
    TextView tv_addr;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.iv_goodsImg)
    ImageView iv_goodsImg;
    @Bind(R.id.tv_goodsName)
    TextView tv_goodsName;
    @Bind(R.id.tv_goods_new_price)
    TextView tv_goods_new_price;
    @Bind(R.id.tv_goods_old_price)
    TextView tv_goods_old_price;
    @Bind(R.id.tv_goods_sale_num)
    TextView tv_goods_sale_num;
    @Bind(R.id.tv_goodsNum)
    TextView tv_goodsNum;
    @Bind(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @Bind(R.id.paymen_btn)
    Button paymen_btn;
    @Bind(R.id.cancal_btn)
    Button cancal_btn;
    /**
     * Order id from the "id" extra; it is sent with every detail and status request.
     */
    String mordId;
    /**
     * Readable status label from the "status" extra. payOrElse compares it against fixed labels,
     * while refresh responses carry numeric codes that go through statusText instead; this field
     * is never updated after setListeners.
     */
    String statu;

    /**
     * Written only by onActivityResult and read only by the pay button, so it reflects the most
     * recent result returned by any activity this screen started.
     */
    boolean isPayed = false;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.order_detail_item);
    }

    @Override
    protected void findViews() {
        initData();
    }

    @Override
    protected void setListeners() {
        mordId = getIntent().getStringExtra("id");
        statu = getIntent().getStringExtra("status");
        toolbar_title.setText("订单详情(" + statu + ")");

        // The empty tag selects the full bindData path in the callback; onResume passes "refresh"
        // instead.
        qurayOrderDetail("");
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    private void initData() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setTextSize(18);
    }

    /**
     * 查询订单详情
     *
     * @param refreshTag 作刷新用
     */
    private void qurayOrderDetail(final String refreshTag) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getOrderDetail(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mordId),
                new TempRemoteApiFactory.OnCallBack<OrderDetail>() {
                    @Override
                    public void onSucceed(OrderDetail data) {
                        // Any flag other than 1 leaves the screen unchanged and shows the server's
                        // message.
                        if (data.getFlag() == 1) {
                            // A refresh only re-derives the title, plus some button visibility
                            // through statusText, from the numeric status. This local statu
                            // shadows the field, which keeps the intent label.
                            if ("refresh".equals(refreshTag)) {
                                String statu = data.getResult().getMordStatus();
                                toolbar_title.setText("订单详情(" + statusText(statu) + ")");
                            } else {
                                bindData(data);
                            }
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(ExceptionEngine.handleException(e).message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Fills every view from the result and installs the click handlers. The handlers capture this
     * data, so later refreshes do not change what pay or evaluate use.
     */
    private void bindData(final OrderDetail data) {
        tv_name.setText(data.getResult().getReceiverName());
        tv_tel.setText(data.getResult().getMobileNo());
        tv_addr.setText(data.getResult().getAddrName());
        tv_num.setText(data.getResult().getMordNo());
        tv_time.setText(data.getResult().getMordCreateTime());
        ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getResult().getGoodImage()), iv_goodsImg);
        tv_goodsName.setText(data.getResult().getGoodName());
        tv_goods_new_price.setText("￥" + Util.getMoney(data.getResult().getDiscountPrice()));
        tv_goods_old_price.setText("￥" + Util.getMoney(data.getResult().getGoodPrice()));
        tv_goods_sale_num.setText("已售" + data.getResult().getGoodStockNum());
        tv_goodsNum.setText("x" + data.getResult().getMordGoodsNum());
        tv_totalPrice.setText("￥" + Util.getMoney(data.getResult().getMordPrice()));
        tv_remark.setText(data.getResult().getMordRemark());

        // payOrElse returns the label and also hides buttons that don't apply; the pay handler
        // below then reads this label as its state.
        paymen_btn.setText(payOrElse(statu));
        cancal_btn.setText("取消订单");
        cancal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "5" is the code that statusText shows as 已取消. Both buttons hide and the title
                // changes right away, whether or not the request succeeds.
                saveStatus(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mordId, "5", "2");
                cancal_btn.setVisibility(View.INVISIBLE);
                paymen_btn.setVisibility(View.INVISIBLE);
                toolbar_title.setText("订单详情(" + "已取消" + ")");
            }
        });
        paymen_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The button's current text is its state, advancing 付款 → 确认收货 → 评价; each press
                // acts on the label it finds.
                if (paymen_btn.getText().equals("付款")) {
                    pay(data);
                    // pay only starts the payment screen, so isPayed still holds the last result
                    // received. The label advances here only if an earlier return already reported
                    // true.
                    if (isPayed) {
                        paymen_btn.setText("确认收货");
                    }
                } else if (paymen_btn.getText().equals("确认收货")) {
                    // "4" is the code statusText shows as 待评价, so the local label and title match
                    // the code just sent.
                    saveStatus(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mordId, "4", "2");
                    paymen_btn.setText("评价");
                    toolbar_title.setText("订单详情(" + "待评价" + ")");
                } else if (paymen_btn.getText().equals("评价")) {
                    Intent i = new Intent(ActMyOrderdetailsActivity.this, ActMyOrderEvaluateActivity.class);
                    i.putExtra("order_image", data.getResult().getGoodImage());
                    i.putExtra("mgcoOrderId", data.getResult().getMordId());
                    // onActivityResult ignores request codes, so whatever the evaluation screen
                    // returns also overwrites isPayed.
                    startActivityForResult(i, 2323);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including returns from the payment and evaluation screens, and
        // refreshes only the title.
        qurayOrderDetail("refresh");
    }

    private void pay(OrderDetail data) {
        // Payment is skipped when the order number, discount price or count is empty.
        if (NullUtils.isNotEmpty(data.getResult().getMordNo()) && NullUtils.isNotEmpty(data.getResult().getDiscountPrice())
                && NullUtils.isNotEmpty(data.getResult().getMordGoodsNum())) {
            // The amount is the discount price times the count. Double.valueOf throws
            // NumberFormatException on non-numeric text.
            double money = Double.valueOf(data.getResult().getDiscountPrice()) * Double.valueOf(data.getResult().getMordGoodsNum());
            Intent i = new Intent(ActMyOrderdetailsActivity.this, ActPaymentMethodActivity1.class);
            i.putExtra("OderMordNo", data.getResult().getMordNo());
            // For example, 19.9 × 3 gives a double a hair below 59.7, which roundMoney turns into
            // 59.7, sent as "59.7". Trailing zeros drop when the double becomes a string, so 12.50
            // is sent as "12.5".
            i.putExtra("total_price_number", "" + roundMoney(money));
            i.putExtra("state", "2");
            startActivityForResult(i, 102);
        }
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so HALF_UP at scale 2 rounds that
     * value, not the decimal text the price came from.
     */
    public double roundMoney(double money) {
        // 将数值封装为BigDecimal
        BigDecimal bd = new BigDecimal(money);
        // 调用BigDecimal的setScale()方法保留2位小数
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads isPayed from the returned data, defaulting to false. The request and result codes
        // are not consulted.
        isPayed = data != null && data.getBooleanExtra("isPayed", false);
    }

    //修改订单状态
    private void saveStatus(String sueid, String spwd, String mordIds, String singStatus, String deletIds) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveOrderStatus(sueid, spwd, mordIds, singStatus, deletIds),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse response) {
                        // Only a flag of 1 shows the server message; other flags pass silently.
                        // Either way, the local UI change the caller already made stays.
                        if (response.getFlag() == 1) {
                            Toast.makeText(ActMyOrderdetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the mapped error message and shows only a generic toast to the
                        // user.
                        Log.d("saveStatusError", ExceptionEngine.handleException(e).message);
                        Toast.makeText(ActMyOrderdetailsActivity.this, "error", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Maps the intent's status label to the pay button text and hides the buttons that don't
     * apply. For example, "待发货" hides both buttons, and an unmatched label gives empty text and
     * leaves both visible. Visibility set here is never restored by this method.
     */
    private String payOrElse(String statu) {
        String label = "";
        if (statu.equals("待付款")) {
            label = "付款";
        } else if (statu.equals("已发货")) {
            label = "确认收货";
            cancal_btn.setVisibility(View.GONE);
        } else if (statu.equals("待发货")) {
            label = "耐心等待";
            paymen_btn.setVisibility(View.GONE);
            cancal_btn.setVisibility(View.GONE);
        } else if (statu.equals("待评价")) {
            label = "评价";
            cancal_btn.setVisibility(View.GONE);
        } else if (statu.equals("该订单已取消")) {
            label = "已取消";
            cancal_btn.setVisibility(View.GONE);
        } else if (statu.equals("已评价")) {
            label = "删除订单";
            paymen_btn.setVisibility(View.GONE);
            cancal_btn.setVisibility(View.GONE);
        }
        return label;
    }

    /**
     * Maps server codes to the status shown in the title, as the order list labels them; "2", "3"
     * and "7" also set button visibility. Any other code gives an empty title suffix and leaves both
     * buttons as they were.
     */
    private String statusText(String statu) {
        String text = "";
        if (statu.equals("1")) {
            text = "待付款";
        } else if (statu.equals("2")) {
            text = "待发货";
            paymen_btn.setVisibility(View.GONE);
            cancal_btn.setVisibility(View.GONE);
        } else if (statu.equals("3")) {
            text = "已发货";
            cancal_btn.setVisibility(View.GONE);
            // Code "3" is the only branch that makes the pay button visible again, since payOrElse
            // hides it for "待发货" and "已评价".
            paymen_btn.setVisibility(View.VISIBLE);
        } else if (statu.equals("4")) {
            text = "待评价";
        } else if (statu.equals("5")) {
            text = "已取消";
        } else if (statu.equals("7")) {
            text = "已评价";
            cancal_btn.setVisibility(View.GONE);
            paymen_btn.setVisibility(View.GONE);
        }
        return text;
    }
}
