/*
 * Builds a four-row, three-column numeric keypad in code and reports each pressed key's tag to the
 * InputReceiver set by setInputReceiver.
 */
package com.code.clkj.menggong.activity.comMyWallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 支付密码数字键盘: 1-9, 0 和删除键
 */
public class PwdInputMethodView extends LinearLayout implements View.OnClickListener {
    public static final String KEY_DELETE = "del";
    /**
     * Twelve entries fill four rows of three; the empty entry becomes a disabled blank button to
     * the left of 0, which keeps 0 in the middle column.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};
    private InputReceiver mReceiver;

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at every third key; i starts at 0, so row is set before the first
            // addView.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            Button key = new Button(context);
            // The delete key shows 删除, but its tag stays KEY_DELETE, which is what the receiver
            // compares against.
            key.setText(KEY_DELETE.equals(KEYS[i]) ? "删除" : KEYS[i]);
            key.setTag(KEYS[i]);
            key.setEnabled(KEYS[i].length() > 0);
            key.setOnClickListener(this);
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setInputReceiver(InputReceiver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // setInputReceiver must be called before any key is pressed.
        mReceiver.receive((String) v.getTag());
    }

    public interface InputReceiver {
        void receive(String key);
    }
}
