/*
 * View callbacks for the more-live list, adding a hook that receives each RespQueryRoomMoreList
 * page.
 */
package com.code.clkj.menggong.fragment.comHome.MoreLive;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespQueryRoomMoreList;

public interface ViewMoreLiveI extends BaseLViewI {

    void queryRoomMoreListSuccess(RespQueryRoomMoreList data);
}
