/*
 * Presenter actions for settings: a logout request with credentials, and a contact-information
 * fetch.
 */
package com.code.clkj.menggong.activity.comSetUp;

public interface PreActSetUpActivityI {
    void updateLoginById(String sueid, String pwd,String onlineTag);
    void contactInformation();
}
