/*
 * Display helpers for money and time text.
 */
package com.code.clkj.menggong.util;

import android.widget.TextView;

import java.math.BigDecimal;

public class Util {

    /**
     * 金额保留两位小数(四舍五入), 空值为 "0.00"
     */
    public static String getMoney(String money) {
        if (money == null || money.trim().isEmpty()) {
            return "0.00";
        }
        // "12.345" becomes "12.35" and "3" becomes "3.00"; text BigDecimal cannot parse throws
        // NumberFormatException.
        return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 时间 yyyy-MM-dd HH:mm:ss 显示到分钟
     */
    public static void dateUtil(String time, TextView tv) {
        // Shorter or null text is set unchanged.
        tv.setText(time != null && time.length() > 16 ? time.substring(0, 16) : time);
    }
}
