/*
 * Presenter contract with a single call that logs in with a user name and password.
 */
package com.code.clkj.menggong.activity.comUserLogin;

public interface PreActLoginI {

    void userLogin(String museUser, String musePassword);

}
