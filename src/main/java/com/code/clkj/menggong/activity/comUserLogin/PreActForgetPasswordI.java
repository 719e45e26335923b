/*
 * Presenter contract for password reset: one call sends a code to a phone, the other submits user,
 * code and new password.
 */
package com.code.clkj.menggong.activity.comUserLogin;

public interface PreActForgetPasswordI {

    void sendForgetCode(String forgetPhone);

    void doForget(String museUser,String code,String musePassword);

}
