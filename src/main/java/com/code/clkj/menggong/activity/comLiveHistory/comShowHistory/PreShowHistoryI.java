/*
 * Presenter contract for loading paged live history and deleting entries.
 */
package com.code.clkj.menggong.activity.comLiveHistory.comShowHistory;

/**
 * <获取主播直播历史>
 */
public interface PreShowHistoryI {

    public void getMuseHistory(String pageNumber, String pageSize);

    /**
     * 删除直播历史
     */
    public void deleteMuseHistory(String historyId);

}
