package com.code.clkj.menggong.activity.comOtherHomePage;

/**
 * page and pageSize are strings passed as given; museId selects whose dynamics are fetched.
 */
public interface PreOtherHomePageI {
    /**
     * 添加或取关
     *
     * @param followUser
     */
    void saveMuseFollow(String followUser);

    /**
     * 获取自己或他人动态
     *
     * @param museId
     * @param page
     * @param pageSize
     */
    void getOtherDynamicPage(String museId, String page, String pageSize);
}
