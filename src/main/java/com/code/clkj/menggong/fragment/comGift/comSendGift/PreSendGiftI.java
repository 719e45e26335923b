/*
 * Presenter contract for requesting sent-gift records starting from an offset string.
 */
package com.code.clkj.menggong.fragment.comGift.comSendGift;

public interface PreSendGiftI {
    //获取送出的礼物列表
    void getGiftRecordOut(String giftoffset);
}
