package com.code.clkj.menggong.fragment.comNear.comMyFriends;

/**
 * Presenter contract for the friends screen; results reach the screen through ViewMyFriendsI
 * callbacks, not return values.
 */
public interface PreMyFriendsI {

    /**
     * 获取我的好友列表
     *
     * @param museId
     * @param musePassword
     * @param page
     * @param pageSize
     */
    void getMuseFriend(String museId, String musePassword, String page, String pageSize);


    /**
     * 获取我的用户列表
     *
     * @param museId
     * @param musePassword
     * @param page
     * @param pageSize
     */
    void mySpreadList(String museId, String musePassword, String page, String pageSize);

}
