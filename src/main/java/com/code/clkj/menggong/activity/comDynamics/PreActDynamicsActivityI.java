/*
 * Presenter contract for posting a dynamic: user id, password, text, video URL.
 */
package com.code.clkj.menggong.activity.comDynamics;

public interface PreActDynamicsActivityI {
    void saveDynamic(String dyMuseId, String dyMusePassword, String dyContent, String dyUrlVideo);//发表动态
}
