/*
 * Callbacks a friends-circle screen receives for paging posts, likes, comments and deletion, on
 * top of the list callbacks in BaseLViewI.
 */
package com.code.clkj.menggong.fragment.comNear.friendsCircle;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespCommentList;
import com.code.clkj.menggong.response.RespGetDynamicLikes;
import com.code.clkj.menggong.response.RespGetynamicPage;
import com.code.clkj.menggong.response.RespSaveDynamicLike;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 好友圈(我的主页)的回调, position 为请求时列表中的位置
 */
public interface ViewFriendsCircleFragmentI extends BaseLViewI {
    void getDynamicPageSuccess(RespGetynamicPage data);

    void saveDynamicLikeSuccess(RespSaveDynamicLike data);

    void getDynamicLikesSuccess(RespGetDynamicLikes data, int position);

    void getDynamicCommentSuccsee(RespCommentList data, int position);

    /**
     * Comment saving and like saving carry no position, so a screen that needs to know the
     * affected item must keep track of it itself.
     */
    void saveDynamicCommentSucceees(TempResponse data);

    void deleteMuseDynamicSucceees(TempResponse data, int position);
}
