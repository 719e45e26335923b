/*
 * View callback receiving the RespGetMuseToken response on success, on top of BaseViewI's common
 * hooks.
 */
package com.code.clkj.menggong.activity.comNear.comRongToken;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespGetMuseToken;

public interface ViewRongTokenI extends BaseViewI {
    /**
     * 获取MuseToken成功
     *
     * @param data
     */
    void getMuseTokenSuccess(RespGetMuseToken data);
}
