/*
 * Screen that shows a stored price above a password entry view and its own on-screen keypad, and
 * closes when the close icon is tapped. onCreate reads the price, links the PayPwdView to the
 * PwdInputMethodView and installs whatever InputCallBack has been stored so far.
 * setPaySuccessCallBack can run before or after onCreate, because the callback is kept in a field
 * that onCreate hands on.
 */
package com.code.clkj.menggong.activity.comMyWallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;

public class PayFragment_new extends AppCompatActivity  implements View.OnClickListener{
    private PayPwdView psw_input;
    public static final String EXTRA_CONTENT = "extra_content";
    /**
     * Kept here so a callback supplied before the views exist is not lost.
     */
    private PayPwdView.InputCallBack inputCallBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pay);
        // The price is shown as stored text; if the "price" preference file never received a
        // "price" value, the screen shows "0".
        String price = getSharedPreferences("price",MODE_PRIVATE).getString("price","0");

        TextView tv_content =  (TextView) findViewById(R.id.tv_content);
        tv_content.setText(price);
        psw_input = (PayPwdView) findViewById(R.id.payPwdView);
        PwdInputMethodView inputMethodView = (PwdInputMethodView) findViewById(R.id.inputMethodView);
        // The password view gets its input through this keypad view instead of its own keyboard.
        psw_input.setInputMethodView(inputMethodView);

        // A callback set through setPaySuccessCallBack before onCreate runs is handed on here;
        // later calls hand it on themselves.
        psw_input.setInputCallBack(inputCallBack);
        findViewById(R.id.iv_close).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only the close icon is handled; clicks on any other view do nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }
    /**
     * Before onCreate psw_input is still null, so the callback is only stored; after onCreate it
     * is also passed straight to the view.
     */
    public void setPaySuccessCallBack(PayPwdView.InputCallBack callBack) {
        this.inputCallBack = callBack;
        if (psw_input != null) {
            psw_input.setInputCallBack(callBack);
        }
    }
}
