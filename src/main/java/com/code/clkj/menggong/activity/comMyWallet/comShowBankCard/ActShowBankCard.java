/*
 * Lists the user's bank cards page by page, lets the user pick one, and submits a withdrawal of
 * the typed amount to that card. The list's initDataListener asks PreShowBankCardImpl for a page,
 * and replies go to getMuseBrankSuccee and the load-state callbacks. Tapping a row only records
 * the selection in ShowBankCardAdapter; the withdraw button reads that position back to find the
 * card's mbanId. A successful withdrawal closes the screen.
 */
package com.code.clkj.menggong.activity.comMyWallet.comShowBankCard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.ShowBankCardAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespShowBankCard;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.TempDataUtils;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * <我的银行卡> 选一张卡, 输入金额提现
 */
public class ActShowBankCard extends TempActivity implements ViewShowBankCardI, View.OnClickListener {
    private TempRecyclerView bank_card_list;
    private EditText withdraw_money;
    private ShowBankCardAdapter mAdapter;
    private PreShowBankCardI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_show_bank_card);
    }

    @Override
    protected void findViews() {
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        // The navigation icon shares this listener and so reaches the finish branch of
        // OnViewClicked.
        toolbar_top.setNavigationOnClickListener(this);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("提现");
        toolbar_title.setTextColor(Color.parseColor("#505050"));
        bank_card_list = (TempRecyclerView) findViewById(R.id.bank_card_list);
        withdraw_money = (EditText) findViewById(R.id.withdraw_money);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.withdraw_btn).setOnClickListener(this);
    }

    @Override
    protected void bindValues() {
        mPreI = new PreShowBankCardImpl(this);
        mAdapter = new ShowBankCardAdapter(this);
        mAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespShowBankCard.ResultBean.SourceBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespShowBankCard.ResultBean.SourceBean item) {
                // The selection is stored in the adapter only; nothing is sent until the withdraw
                // button is tapped.
                mAdapter.setSelectPosition(position);
            }
        });
        bank_card_list.setLayoutManager(new LinearLayoutManager(this));
        bank_card_list.setAdapter(mAdapter);
        bank_card_list.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Only the page number is sent; pageSize is not used.
                mPreI.getMuseBrank(currentPage + "");
            }
        });
        // Called after the listener is set, so the first page request goes through mPreI.
        bank_card_list.forceToRefresh();
        bank_card_list.refreshing();
    }

    @Override
    public void onClick(View v) {
        OnViewClicked(v);
    }

    @Override
    protected void OnViewClicked(View v) {
        if (v.getId() != R.id.withdraw_btn) {
            finish();
            return;
        }
        String price = withdraw_money.getText().toString().trim();
        // Checks run in order: a card must be chosen (a negative position means none), then the
        // amount must be non-empty. Only one message shows per tap.
        if (mAdapter.getSelectPosition() < 0) {
            toast("请选择银行卡");
        } else if (TextUtils.isEmpty(price)) {
            toast("请输入提现金额");
        } else {
            // The position indexes the adapter's current data list, so it must point at a loaded
            // row.
            mPreI.saveWithdraw(mAdapter.getDataList().get(mAdapter.getSelectPosition()).getMbanId(), price);
        }
    }

    @Override
    public void getMuseBrankSuccee(RespShowBankCard data) {
        // Later pages are appended; a first page replaces the list and sets the total count via
        // TempDataUtils.string2Int.
        if (bank_card_list.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
            bank_card_list.setTotalCount(TempDataUtils.string2Int(data.getResult().getSize()));
        }
    }

    @Override
    public void saveWithdrawSuccee(TempResponse data) {
        // The toast appears before finish closes the screen.
        toast("提现申请已提交");
        finish();
    }

    @Override
    public void onLoadFinish() {
        bank_card_list.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        bank_card_list.executeOnLoadDataError();
        toast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        bank_card_list.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        // This screen opens no progress dialog, so toast only shows the message.
        showToast(msg);
    }
}
