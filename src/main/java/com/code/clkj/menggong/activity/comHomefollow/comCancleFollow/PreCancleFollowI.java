/*
 * Presenter contract that cancels following the item with the given id.
 */
package com.code.clkj.menggong.activity.comHomefollow.comCancleFollow;

public interface PreCancleFollowI {
    void saveMuseFollow(String museId);
}
