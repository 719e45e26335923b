/*
 * View callbacks for the home page presenter: the follow or unfollow result and a page of
 * dynamics, plus BaseLViewI's loading hooks.
 */
package com.code.clkj.menggong.activity.comOtherHomePage;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespGetynamicPage;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewOtherHomePageI extends BaseLViewI {
    /**
     * 添加或取关成功
     *
     * @param response
     */
    void saveMuseFollowSuccess(TempResponse response);

    /**
     * 获取自己或他人动态
     *
     * @param response
     */
    void getOtherDynamicPageSucceess(RespGetynamicPage response);
}
