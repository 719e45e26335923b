/*
 * Presenter contract for requesting received-gift records starting from an offset string.
 */
package com.code.clkj.menggong.fragment.comGift.comReceiveGift;

public interface PreReceiveGiftI {


    //获取收到的礼物列表
    void getGiftRecordIn(String giftoffset);
}
