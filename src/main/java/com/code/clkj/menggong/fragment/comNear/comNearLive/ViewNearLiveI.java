/*
 * Receives the nearby room list when PreNearLiveImpl gets a response with flag 1.
 */
package com.code.clkj.menggong.fragment.comNear.comNearLive;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespNearLive;

public interface ViewNearLiveI extends BaseLViewI {
    void queryRoomListSuccees(RespNearLive data);
}
