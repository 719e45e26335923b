/*
 * Callback a view implements to receive a flag-1 reply; dismissing progress and toasting come from
 * BaseViewI.
 */
package com.code.clkj.menggong.activity.comLiveApply.comAuthenticationState;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespQueryCanLivingRoom;

public interface ViewqueryCanLivingRoomI extends BaseViewI {
    void queryCanLivingRoom(RespQueryCanLivingRoom data);
}
