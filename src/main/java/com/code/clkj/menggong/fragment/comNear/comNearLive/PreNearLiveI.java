package com.code.clkj.menggong.fragment.comNear.comNearLive;

/**
 * Nearby live-room query where museId is a Long and every filter and paging value is a string.
 */
public interface PreNearLiveI {

    /**
     * 查询附近的直播列表
     *
     * @param museId
     * @param startAge
     * @param endAge
     * @param sex
     * @param lat
     * @param lng
     * @param page
     * @param pagesize
     */
    void queryRoomList(Long museId, String startAge, String endAge, String sex, String lat, String lng, String page, String pagesize);

}
