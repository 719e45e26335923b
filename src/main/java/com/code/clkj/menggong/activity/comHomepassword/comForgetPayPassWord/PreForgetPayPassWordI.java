/*
 * Presenter contract: request a code for a mobile, then submit mobile, code and new password.
 */
package com.code.clkj.menggong.activity.comHomepassword.comForgetPayPassWord;

public interface PreForgetPayPassWordI {

    public void sendForgetCode(String mobile);

    public void forgetUserPayPwd(String mobile, String code, String musePwd);

}
