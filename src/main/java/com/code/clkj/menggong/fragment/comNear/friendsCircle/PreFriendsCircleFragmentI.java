package com.code.clkj.menggong.fragment.comNear.friendsCircle;

/**
 * Presenter for the friends-circle feed, covering paging, likes and comments. The int position
 * sent with the likes and comment queries is handed back to the view with the result.
 */
public interface PreFriendsCircleFragmentI {

    /**
     *我的动态列表
     * @param museId
     * @param frMuseId
     * @param page
     * @param pageSize
     */
    void getDynamicPage(String museId, String frMuseId, String page, String pageSize);

    /**
     * 保存动态赞
     * @param museId
     * @param musePassword
     * @param dyId
     */
    void saveDynamicLike(String museId, String musePassword, String dyId);

    /**
     * 获取指定动态点赞列表
     * @param dyId
     * @param position
     */
    void getDynamicLikes(String dyId,int position);

    /**
     * 获取指定动态评论列表
     * @param dyId
     * @param position
     */
    void getDynamicComment(String dyId,int position);

    /**
     * 保存动态评论
     * @param dyId
     * @param content
     * @param type
     * @param rpMuseId
     */
    void saveDynamicComment(String dyId, String content, String type, String rpMuseId);
    /**
     *他人动态列表
     * @param frMuseId
     * @param page
     * @param pagesize
     */
    void getOtherDynamicPage(String frMuseId, String page, String pagesize);
}
