package com.code.clkj.menggong.activity.comLiveMyGift;

/**
 * Both calls take the user id, password and online tag.
 */
public interface PreMyGiftExchangeActivityI {
    public void getGiftBalance(String museId, String musePassword, String moexOlineTag);

    public void saveEpurse(String museId, String musePassword, String moexOlineTag);
}
