/*
 * Presenter contract that asks whether the account has set a payment password.
 */
package com.code.clkj.menggong.activity.comHomepassword;

public interface PreActPassWordI {
    void isSetPayPwd(String sueid, String pwd, String onlineTag);
}
