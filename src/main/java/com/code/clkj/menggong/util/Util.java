package com.code.clkj.menggong.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

    /**
     * 金额保留两位小数(四舍五入), 空值为 "0.00"
     */
    public static String getMoney(String money) {
        if (TextUtils.isEmpty(money) || money.trim().isEmpty()) {
            return "0.00";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * 时间显示为 yyyy-MM-dd HH:mm; 毫秒数会先转换, 其他文本去掉秒后原样显示
     */
    public static void dateUtil(String time, TextView tv) {
        if (TextUtils.isEmpty(time)) {
            tv.setText("");
            return;
        }
        String text = time.trim();
        if (text.matches("\\d{10,13}")) {
            long millis = Long.parseLong(text);
            if (text.length() == 10) {
                millis *= 1000;
            }
            text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
        } else if (text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*")) {
            text = text.substring(0, 16);
        }
        tv.setText(text);
    }
}
