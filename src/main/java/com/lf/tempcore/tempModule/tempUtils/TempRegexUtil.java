package com.lf.tempcore.tempModule.tempUtils;

public class TempRegexUtil {
    /**
     * 手机号: 1 开头, 第二位 3-9, 共 11 位
     */
    public boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
