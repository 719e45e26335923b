/*
 * Success callbacks the friends presenter invokes, one per list request, on top of the shared
 * loading and toast methods of BaseLViewI.
 */
package com.code.clkj.menggong.fragment.comNear.comMyFriends;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespMyFriendsList;
import com.code.clkj.menggong.response.RespMyuserList;

public interface ViewMyFriendsI extends BaseLViewI{
    void getMuseFriendSuccess(RespMyFriendsList data);


    /**
     * 我的用户列表
     * @param data
     */
    void mySpreadListSuccess(RespMyuserList data);
}
