/*
 * View callbacks for the received-gift list, adding a success hook that receives the
 * RespReceiveGift response.
 */
package com.code.clkj.menggong.fragment.comGift.comReceiveGift;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespReceiveGift;

public interface ViewReceiveGiftI extends BaseLViewI {
    //获取收到的礼物列表成功
    void getGiftRecordInSuccess(RespReceiveGift data);
}
