/*
 * Form for adding a bank card. The bank name, card number and holder name are trimmed, checked for
 * emptiness and sent to PreAddBankCardImpl while a progress dialog shows. On success the screen
 * closes with a toast, and errors arrive through showConntectError. Every message goes through
 * toast, which also dismisses the progress dialog, so any reply reported through toast closes it.
 */
package com.code.clkj.menggong.activity.comMyWallet.comAddBankCard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * <添加银行卡> 银行名称, 卡号, 持卡人
 */
public class ActAddBankCard extends TempActivity implements ViewAddBankCardI, View.OnClickListener {
    private EditText bank_name;
    private EditText bank_card_no;
    private EditText bank_member_name;
    private PreAddBankCardI mPreI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_add_bank_card);
    }

    @Override
    protected void findViews() {
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        // The navigation icon shares this listener; OnViewClicked treats any id other than the
        // save button as back and finishes.
        toolbar_top.setNavigationOnClickListener(this);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("添加银行卡");
        toolbar_title.setTextColor(Color.parseColor("#505050"));
        bank_name = (EditText) findViewById(R.id.bank_name);
        bank_card_no = (EditText) findViewById(R.id.bank_card_no);
        bank_member_name = (EditText) findViewById(R.id.bank_member_name);
        mPreI = new PreAddBankCardImpl(this);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.bank_save_btn).setOnClickListener(this);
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
        if (v.getId() != R.id.bank_save_btn) {
            finish();
            return;
        }
        String name = bank_name.getText().toString().trim();
        String card = bank_card_no.getText().toString().trim();
        String member = bank_member_name.getText().toString().trim();
        // If any field is empty after trimming, nothing is sent and no dialog opens.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card) || TextUtils.isEmpty(member)) {
            toast("请填写完整的银行卡信息");
            return;
        }
        // The dialog opens only after validation passes.
        showPro();
        mPreI.saveMuseBrank(name, card, member);
    }

    @Override
    public void saveMuseBrankSuccess(TempResponse response) {
        // toast dismisses the dialog before finish closes the screen.
        toast("添加成功");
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
        // Dismissing here lets every message, whether success or error, also end the progress
        // state.
        disPro();
        showToast(msg);
    }
}
