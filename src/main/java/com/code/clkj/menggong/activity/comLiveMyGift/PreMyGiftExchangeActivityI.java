package com.code.clkj.menggong.activity.comLiveMyGift;

/**
 * Both calls take the user id, token and mobile code.
 */
public interface PreMyGiftExchangeActivityI {
    public void getGiftBalance(String SUEId, String SUEToken, String SUEMobileCode);

    public void saveEpurse(String SUEId, String SUEToken, String SUEMobileCode);
}
