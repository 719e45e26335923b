/*
 * Declares one no-argument call that starts the remote check; its result reaches the view, not the
 * caller.
 */
package com.code.clkj.menggong.activity.comLiveApply.comAuthenticationState;

public interface PrequeryCanLivingRoomI {
    void queryCanLivingRoom();
}
