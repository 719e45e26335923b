/*
 * Presenter contract for changing the login password using old and new values.
 */
package com.code.clkj.menggong.activity.comHomepassword.comResetLoginPassword;

public interface PreActResetLoginPWI {


    public void resetLoginPwd(String museOnlineTag, String museOldPwd, String musePwd);
}
