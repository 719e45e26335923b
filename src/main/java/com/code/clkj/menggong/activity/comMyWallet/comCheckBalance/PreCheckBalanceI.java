/*
 * Presenter contract for loading the epurse and a page of its log.
 */
package com.code.clkj.menggong.activity.comMyWallet.comCheckBalance;

public interface PreCheckBalanceI {
    void getMuseEpurse();
    void getMuseEpurseLog(String pageNo);
}
