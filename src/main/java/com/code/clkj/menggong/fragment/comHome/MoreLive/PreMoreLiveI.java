package com.code.clkj.menggong.fragment.comHome.MoreLive;

public interface PreMoreLiveI {

    /**
     * offset and num carry the page number and the page size as strings.
     */
    void queryRoomMoreList(String type, String offset,String num);
}
