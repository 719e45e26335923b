/*
 * Recharge form. The trimmed amount is sent to PreRechargeMoneyImpl to create a recharge order,
 * and on success the user moves to ActPaymentMethodActivity1 with the new order's number and
 * price. A progress dialog covers the request, and toast dismisses it, so any message also ends
 * the waiting state.
 */
package com.code.clkj.menggong.activity.comMyWallet.comRechargeMoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.response.RespSaveEpurseOrder;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * <钱包充值> 输入金额, 生成充值订单后去支付页(state "3")
 */
public class ActRechargeMoney extends TempActivity implements ViewRechargeMoneyI, View.OnClickListener {
    private EditText recharge_money;
    private PreRechargeMoneyI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_recharge_money);
    }

    @Override
    protected void findViews() {
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        // The navigation icon uses this listener too and falls into the finish branch of
        // OnViewClicked.
        toolbar_top.setNavigationOnClickListener(this);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("充值");
        toolbar_title.setTextColor(Color.parseColor("#505050"));
        recharge_money = (EditText) findViewById(R.id.recharge_money);
        mPreI = new PreRechargeMoneyImpl(this);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.recharge_btn).setOnClickListener(this);
    }

    @Override
    protected void bindValues() {

    }

    @Override
    public void onClick(View v) {
        OnViewClicked(v);
    }

    @Override
    protected void OnViewClicked(View v) {
        if (v.getId() != R.id.recharge_btn) {
            finish();
            return;
        }
        String money = recharge_money.getText().toString().trim();
        // Only an empty amount is rejected here; otherwise the text is passed on as typed.
        if (TextUtils.isEmpty(money)) {
            toast("请输入充值金额");
            return;
        }
        showPro();
        mPreI.saveEpurseOrder(money);
    }

    @Override
    public void saveEpurseOrderSuccess(RespSaveEpurseOrder data) {
        disPro();
        Intent intent = new Intent(this, ActPaymentMethodActivity1.class);
        intent.putExtra("state", "3");
        // The order number and price come from the server's reply, not from the typed text.
        intent.putExtra("tradeNo", data.getResult().getMeorOrderNumber());
        intent.putExtra("total_price_number", data.getResult().getMeorPrice());
        intent.putExtra("KEY_GOODS_TITLE", "充值");
        startActivity(intent);
        // finish removes this form from the back stack, so leaving the payment screen returns to
        // whatever started the recharge, such as the wallet.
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
        toast(e.message);
    }

    @Override
    public void toast(String msg) {
        // Every toast first closes the progress dialog, including those from showConntectError.
        disPro();
        showToast(msg);
    }
}
