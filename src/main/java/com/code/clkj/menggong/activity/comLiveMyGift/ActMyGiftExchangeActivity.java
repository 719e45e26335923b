/*
 * Screen that shows the balance of gifts the user has received and moves that balance into the
 * wallet when a button is pressed. On start it asks the presenter for the balance. Pressing the
 * exchange button opens a progress dialog and asks the presenter to transfer the balance. When the
 * transfer succeeds the balance is fetched again, so the screen shows the new value. The presenter
 * calls back into the view methods here, which close the dialog on finish, on error and on any
 * toast.
 */
package com.code.clkj.menggong.activity.comLiveMyGift;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.response.RespSaveEpurse;
import com.code.clkj.menggong.response.RespgetGiftBalance;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/**
 * <礼物结算> 收到礼物的余额转入钱包
 */
public class ActMyGiftExchangeActivity extends TempActivity implements ViewMyGiftExchangeActivityI, View.OnClickListener {
    private TextView gift_balance;
    private PreMyGiftExchangeActivityI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_gift_exchange);
    }

    @Override
    protected void findViews() {
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setNavigationOnClickListener(this);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("礼物结算");
        toolbar_title.setTextColor(Color.parseColor("#505050"));
        gift_balance = (TextView) findViewById(R.id.gift_balance);
        // The presenter is created here, so bindValues and every click rely on findViews having
        // run first.
        mPreI = new PreMyGiftExchangeActivityImpl(this);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.gift_exchange_btn).setOnClickListener(this);
    }

    @Override
    protected void bindValues() {
        mPreI.getGiftBalance(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag());
    }

    @Override
    public void onClick(View v) {
        OnViewClicked(v);
    }

    @Override
    protected void OnViewClicked(View v) {
        // Every click other than the exchange button closes the screen; in practice that is the
        // toolbar's back arrow, which uses this same listener.
        if (v.getId() != R.id.gift_exchange_btn) {
            finish();
            return;
        }
        showPro();
        // No amount is sent: the request carries only the login id, password and online tag.
        mPreI.saveEpurse(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag());
    }

    @Override
    public void getGiftBalanceSuccess(RespgetGiftBalance data) {
        gift_balance.setText(Util.getMoney(data.getResult().getGiftBalance()));
    }

    @Override
    public void saveEpurseSuccess(RespSaveEpurse data) {
        toast("结算成功, 已转入钱包");
        // Fetching the balance again puts the server's new figure on screen instead of working it
        // out locally.
        mPreI.getGiftBalance(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag());
    }

    @Override
    public void onLoadFinish() {
        disPro();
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
        // Because the dialog is closed here, a server rejection message, which also arrives
        // through toast, ends the progress state too.
        disPro();
        showToast(msg);
    }
}
