/*
 * Callback contract for video playback: raw info codes, readiness, playback error and completion.
 */
package com.code.clkj.menggong.listener;

public interface VideoListener {

    void onInfo(int what,int extra);

    /**
     * 视频准备就绪
     */
    void onPrepared();

    /**
     * 播放出错
     */
    void onError();

    /**
     * 播放完毕
     */
    void onComplete();

}
