/*
 * Presenter contract for setting the pay password with an online tag.
 */
package com.code.clkj.menggong.activity.comHomepassword.comPayPassWord;

public interface PreSetPayPassWordI {
    public void setUserPayPwd(String museOnlineTag, String musePayPwd);
}
