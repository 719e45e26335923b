/*
 * Shows the order confirmation page for one good and a quantity taken from the intent, then
 * submits the order and opens the payment screen. bindValues asks PreOrderImpl for a preview, and
 * the reply arrives in toConfirmOrderSuccess, which fills the goods views and the default address.
 * The chosen address id lives in maorAddressId; it is set by the preview or by picking from the
 * address dialog, and submit is refused while it is empty. On a successful save the page forwards
 * the order number and price to the payment activity and finishes itself.
 */
package com.code.clkj.menggong.activity.comOrder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespActAddress;
import com.code.clkj.menggong.response.RespSaveMallOrder;
import com.code.clkj.menggong.response.RespToConfirmOrder;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 确认订单: 收货地址(默认地址, 可从我的地址中选择)、备注, 提交后去付款
 */
public class ActOrder extends TempActivity implements ViewOrderI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private View order_address_ly;
    private TextView order_receiver, order_address, order_goods_name, order_goods_price, order_goods_num, order_total_price;
    private ImageView order_goods_img;
    private EditText order_remark;
    private Button order_submit_btn;
    private PreOrderI mPreI;
    private String goodId, goodCount;
    /**
     * Starts empty, so submit is blocked until the preview or the address dialog supplies an id;
     * setAddress can set it back to empty if the preview returns no id.
     */
    private String maorAddressId = "";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_order);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        order_address_ly = findViewById(R.id.order_address_ly);
        order_receiver = (TextView) findViewById(R.id.order_receiver);
        order_address = (TextView) findViewById(R.id.order_address);
        order_goods_img = (ImageView) findViewById(R.id.order_goods_img);
        order_goods_name = (TextView) findViewById(R.id.order_goods_name);
        order_goods_price = (TextView) findViewById(R.id.order_goods_price);
        order_goods_num = (TextView) findViewById(R.id.order_goods_num);
        order_total_price = (TextView) findViewById(R.id.order_total_price);
        order_remark = (EditText) findViewById(R.id.order_remark);
        order_submit_btn = (Button) findViewById(R.id.order_submit_btn);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("确认订单");
        toolbar_title.setTextSize(18);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        };
        order_address_ly.setOnClickListener(listener);
        order_submit_btn.setOnClickListener(listener);
    }

    @Override
    protected void bindValues() {
        // Both extras are read as strings and passed unchanged to the preview request and later to
        // the save request.
        goodId = getIntent().getStringExtra("good_id");
        goodCount = getIntent().getStringExtra("goodCount");
        mPreI = new PreOrderImpl(this);
        // The preview reply arrives in toConfirmOrderSuccess, which fills the address, image,
        // name, price, quantity and total.
        mPreI.toConfirmOrder(goodId, goodCount);
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.order_address_ly:
                queryAddress();
                break;
            case R.id.order_submit_btn:
                // Guard for the case where no default address came back and none was picked.
                if (TextUtils.isEmpty(maorAddressId)) {
                    showToast("请选择收货地址");
                    return;
                }
                // The progress dialog opened here is closed by saveMallOrderSuccess on success, or
                // by toast when a message is shown instead.
                showPro();
                mPreI.saveMallOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), goodId, goodCount,
                        maorAddressId, order_remark.getText().toString().trim());
                break;
        }
    }

    //我的收货地址
    private void queryAddress() {
        // Loads the user's address list with the saved credentials and a last argument of 1. On
        // flag 1 the list opens in a picker dialog; otherwise the server message is toasted, and
        // errors are shown through ExceptionEngine.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .addressList(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), 1),
                new TempRemoteApiFactory.OnCallBack<RespActAddress>() {
                    @Override
                    public void onSucceed(RespActAddress data) {
                        if (data.getFlag() == 1) {
                            showAddress(data.getResult().getSource());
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
     * Builds one two-line label per address: receiver and mobile on the first line, region name
     * and detail on the second. The dialog's index "which" maps back to the same position in the
     * captured list.
     */
    private void showAddress(final List<RespActAddress.ResultBean.SourceBean> list) {
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getMsadReceiverName() + " " + list.get(i).getMsadMobileNo() + "\n"
                    + list.get(i).getMsadAddrName() + " " + list.get(i).getMsadAddr();
        }
        new AlertDialog.Builder(this).setTitle("选择收货地址").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RespActAddress.ResultBean.SourceBean address = list.get(which);
                // The receiver label uses two spaces between name and mobile, the same format
                // toConfirmOrderSuccess uses.
                setAddress(address.getMsadId(), address.getMsadReceiverName() + "  " + address.getMsadMobileNo(), address.getMsadAddrName() + " " + address.getMsadAddr());
            }
        }).show();
    }

    private void setAddress(String id, String receiver, String address) {
        maorAddressId = id;
        // An empty id shows the prompt text in place of the receiver. For example, a preview with
        // maorAddressId "" displays "请选择收货地址", and submit stays blocked.
        order_receiver.setText(TextUtils.isEmpty(id) ? "请选择收货地址" : receiver);
        order_address.setText(address);
    }

    @Override
    public void toConfirmOrderSuccess(RespToConfirmOrder data) {
        RespToConfirmOrder.ResultBean result = data.getResult();
        setAddress(result.getMaorAddressId(), result.getReceiverName() + "  " + result.getMobileNo(), result.getAddress());
        ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(result.getMgooImage()), order_goods_img);
        order_goods_name.setText(result.getMgooName());
        // Prices go through Util.getMoney with a ￥ prefix; the quantity is shown as, for example,
        // "×2".
        order_goods_price.setText("￥" + Util.getMoney(result.getDiscountPrice()));
        order_goods_num.setText("×" + result.getModeNum());
        order_total_price.setText("合计: ￥" + Util.getMoney(result.getTotalPrice()));
    }

    @Override
    public void saveMallOrderSuccess(RespSaveMallOrder data) {
        disPro();
        Intent intent = new Intent(this, ActPaymentMethodActivity1.class);
        // Passes the order number and price, plus "state" set to "2", to the payment screen.
        // Finishing afterwards means Back does not return to this page.
        intent.putExtra("OderMordNo", data.getResult().getMordNo());
        intent.putExtra("total_price_number", data.getResult().getMordPrice());
        intent.putExtra("state", "2");
        startActivity(intent);
        finish();
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        showToast(e.message);
    }

    /**
     * Closes any progress dialog before showing the message, so the dialog opened on submit does
     * not stay up when a message arrives instead of success.
     */
    @Override
    public void toast(String msg) {
        disPro();
        showToast(msg);
    }
}
