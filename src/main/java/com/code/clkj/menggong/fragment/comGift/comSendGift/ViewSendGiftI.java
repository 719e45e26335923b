/*
 * View callbacks for the sent-gift list, adding a hook that receives the RespSendGift response.
 */
package com.code.clkj.menggong.fragment.comGift.comSendGift;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespSendGift;

public interface ViewSendGiftI extends BaseLViewI {
    //获取送出的礼物列表成功
    void getGiftRecordOutSuccee(RespSendGift data);
}
