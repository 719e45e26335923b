/*
 * Dialog that asks for the payment password. It shows the amount stored under key "price" in the
 * "price" preferences ("0" if missing) and hosts a PayPwdView fed by a PwdInputMethodView keypad.
 * The caller's callback passes straight to the password view, which invokes it once six digits are
 * entered.
 */
package com.code.clkj.menggong.activity.comMyWallet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.clkj.menggong.R;

/**
 * 输入支付密码的弹窗: 显示支付页存的金额("price"), 输满 6 位交给 setPaySuccessCallBack 设置的回调
 */
public class PayFragment extends DialogFragment implements View.OnClickListener {
    private PayPwdView psw_input;
    private PayPwdView.InputCallBack inputCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        String price = getActivity().getSharedPreferences("price", Context.MODE_PRIVATE).getString("price", "0");
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(price);
        psw_input = (PayPwdView) view.findViewById(R.id.payPwdView);
        psw_input.setInputMethodView((PwdInputMethodView) view.findViewById(R.id.inputMethodView));
        // The callback is handed over only here, so setPaySuccessCallBack must be called before
        // the view is created; a later call does not reach psw_input.
        psw_input.setInputCallBack(inputCallBack);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public void setPaySuccessCallBack(PayPwdView.InputCallBack callBack) {
        this.inputCallBack = callBack;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public PayPwdView getPayPwdObj() {
        return psw_input;
    }
}
