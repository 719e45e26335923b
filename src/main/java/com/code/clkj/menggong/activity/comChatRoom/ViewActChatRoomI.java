/*
 * Chat room list view: BaseLViewI's hooks plus one success callback with the response.
 */
package com.code.clkj.menggong.activity.comChatRoom;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespCahtRoom;

public interface ViewActChatRoomI extends BaseLViewI {
    void queryRoomListSuccees(RespCahtRoom data);
}
