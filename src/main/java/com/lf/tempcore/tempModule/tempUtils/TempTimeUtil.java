/*
 * Drives a TextView from an Android CountDownTimer: each tick disables the view and shows the
 * seconds left followed by the tick suffix, and the finish shows the finish text and enables it
 * again. Both setters must run before start(), since a null suffix is joined as "null".
 */
package com.lf.tempcore.tempModule.tempUtils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: 计时中显示 剩余秒数 + tickString 并禁用,
 * 结束后显示 finishString 并恢复可点。
 */
public class TempTimeUtil extends CountDownTimer {
    private final TextView target;
    private String tickString;
    private String finishString;

    public TempTimeUtil(long millisInFuture, long countDownInterval, TextView target) {
        super(millisInFuture, countDownInterval);
        this.target = target;
    }

    public void setTickString(String tickString) {
        this.tickString = tickString;
    }

    public void setFinishString(String finishString) {
        this.finishString = finishString;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,980 ms left shows 59.
        long seconds = millisUntilFinished / 1000;
        target.setEnabled(false);
        target.setText(seconds + tickString);
    }

    @Override
    public void onFinish() {
        target.setText(finishString);
        target.setEnabled(true);
    }
}
