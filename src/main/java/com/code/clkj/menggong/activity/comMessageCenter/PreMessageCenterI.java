/*
 * Presenter contract for requesting one page of messages by page number and size.
 */
package com.code.clkj.menggong.activity.comMessageCenter;

public interface PreMessageCenterI {
    void getMessagePage(String pageNo, String pageSize);
}
