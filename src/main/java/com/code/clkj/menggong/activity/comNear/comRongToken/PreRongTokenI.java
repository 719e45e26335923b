/*
 * Presenter contract with one parameterless request that fetches the MuseToken.
 */
package com.code.clkj.menggong.activity.comNear.comRongToken;

public interface PreRongTokenI {
    /**
     * 获取MuseToken
     */
    void getMuseToken();
}
