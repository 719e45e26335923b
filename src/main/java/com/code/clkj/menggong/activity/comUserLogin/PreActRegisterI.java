/*
 * Presenter contract for the registration screen: request a code by phone, register with seven
 * string fields, and log in; PreActRegisterImpl implements it.
 */
package com.code.clkj.menggong.activity.comUserLogin;

public interface PreActRegisterI {

    void registerCode(String phone);

    void appUserRegister(String museUserName,String musePassword,String museCode,String museRecommended,String museImage,String museSex,String museNickName);

    void userLogin(String museUser, String musePassword);

}
