/*
 * Callback with one method, invoked to increase a message count.
 */
package com.code.clkj.menggong.activity.comNear;

public interface MsgCallBack {

    /**
     * 增加消息数量
     */
    void addMsgCount();
}
