/*
 * Shows the wallet balance and a paged list of wallet transactions, with links to recharge,
 * withdraw to a bank card, and add a bank card. PreCheckBalanceImpl makes two independent
 * requests. The balance goes to getMuseEpurseSuccee, and each transaction page, requested by the
 * list's initDataListener, goes to getMuseEpurseLogSuccee followed by the load-state callbacks.
 * refresh runs both requests on first bind and again in onRestart, so values changed on the
 * recharge or bank-card screens appear when the user comes back. One onClick handles the toolbar
 * and the three buttons.
 */
package com.code.clkj.menggong.activity.comMyWallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comMyWallet.comAddBankCard.ActAddBankCard;
import com.code.clkj.menggong.activity.comMyWallet.comCheckBalance.PreCheckBalanceI;
import com.code.clkj.menggong.activity.comMyWallet.comCheckBalance.PreCheckBalanceImpl;
import com.code.clkj.menggong.activity.comMyWallet.comCheckBalance.ViewCheckBalanceI;
import com.code.clkj.menggong.activity.comMyWallet.comRechargeMoney.ActRechargeMoney;
import com.code.clkj.menggong.activity.comMyWallet.comShowBankCard.ActShowBankCard;
import com.code.clkj.menggong.adapter.PayHistoryAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespCheckLS;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.TempDataUtils;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * <我的钱包> 余额, 收支明细, 充值/提现/添加银行卡
 */
public class ActMyWalletActivity extends TempActivity implements ViewCheckBalanceI, View.OnClickListener {
    private TextView wallet_balance;
    private TempRecyclerView wallet_log;
    private PayHistoryAdapter mAdapter;
    private PreCheckBalanceI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_wallet);
    }

    @Override
    protected void findViews() {
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        // The navigation icon shares this listener; see the default branch of OnViewClicked.
        toolbar_top.setNavigationOnClickListener(this);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("我的钱包");
        toolbar_title.setTextColor(Color.parseColor("#505050"));
        wallet_balance = (TextView) findViewById(R.id.wallet_balance);
        wallet_log = (TempRecyclerView) findViewById(R.id.wallet_log);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.wallet_recharge).setOnClickListener(this);
        findViewById(R.id.wallet_bank_card).setOnClickListener(this);
        findViewById(R.id.wallet_add_card).setOnClickListener(this);
    }

    @Override
    protected void bindValues() {
        // The presenter and adapter are created here rather than in findViews, and refresh below
        // relies on both.
        mPreI = new PreCheckBalanceImpl(this);
        mAdapter = new PayHistoryAdapter(this);
        wallet_log.setLayoutManager(new LinearLayoutManager(this));
        wallet_log.setAdapter(mAdapter);
        wallet_log.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Only the page number is sent; the page size offered by the list is not used for
                // this request.
                mPreI.getMuseEpurseLog(currentPage + "");
            }
        });
        refresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 充值、提现回来后刷新余额和明细
        refresh();
    }

    private void refresh() {
        // The balance request is separate from the list load, so either one can fail while the
        // other still shows.
        mPreI.getMuseEpurse();
        wallet_log.forceToRefresh();
        wallet_log.refreshing();
    }

    @Override
    public void onClick(View v) {
        OnViewClicked(v);
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.wallet_recharge:
                // 支付页支付成功后据此回到钱包
                getSharedPreferences("BackToPlace", MODE_PRIVATE).edit().putString("back2Place", "fromActMyWallet").apply();
                startActivity(new Intent(this, ActRechargeMoney.class));
                break;
            case R.id.wallet_bank_card:
                startActivity(new Intent(this, ActShowBankCard.class));
                break;
            case R.id.wallet_add_card:
                startActivity(new Intent(this, ActAddBankCard.class));
                break;
            // Any other id, including the toolbar navigation, closes the wallet.
            default:
                finish();
                break;
        }
    }

    @Override
    public void getMuseEpurseSuccee(RespCheckBalance data) {
        // The balance text is formatted by Util.getMoney from the result's epurse value.
        wallet_balance.setText(Util.getMoney(data.getResult().getEpurse()));
    }

    @Override
    public void getMuseEpurseLogSuccee(RespCheckLS data) {
        // A further page is appended. A first page replaces the list and sets the total count,
        // which is read with TempDataUtils.string2Int and set only on that first page.
        if (wallet_log.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
            wallet_log.setTotalCount(TempDataUtils.string2Int(data.getResult().getSize()));
        }
    }

    @Override
    public void onLoadFinish() {
        wallet_log.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        wallet_log.executeOnLoadDataError();
        // This only shows the message; the line above has already reset the list state.
        toast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        wallet_log.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}
