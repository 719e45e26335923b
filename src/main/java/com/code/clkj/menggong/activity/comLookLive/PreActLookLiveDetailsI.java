/*
 * Presenter contract for the live room screen: room lookup, gift list, getMuseEpurse, gift
 * purchase orders and gradRed.
 */
package com.code.clkj.menggong.activity.comLookLive;

public interface PreActLookLiveDetailsI {
    void queryRoom(String museId,String roomId);

    void queryGiftList();

    void getMuseEpurse();

    void saveConsumOrder(String museId,String musePassword,String giftId,String number,String roomId);

    void gradRed(String musePassword);
}
