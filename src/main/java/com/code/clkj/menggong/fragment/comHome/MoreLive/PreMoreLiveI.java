package com.code.clkj.menggong.fragment.comHome.MoreLive;

public interface PreMoreLiveI {

    /**
     * The page number and the page size travel as strings.
     */
    void queryRoomMoreList(String type, String currentPage,String pageSize);
}
