/*
 * View contract that the message presenter calls back with a successfully loaded message page.
 */
package com.code.clkj.menggong.activity.comMessageCenter;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespActgetMessagePage;

public interface ViewActMessageCenterI extends BaseLViewI{
    void getMessagePageSuccess(RespActgetMessagePage response);
}
