/*
 * Presenter contract: load a page of bank cards, submit a withdrawal.
 */
package com.code.clkj.menggong.activity.comMyWallet.comShowBankCard;

public interface PreShowBankCardI {
    void getMuseBrank(String page);

    void saveWithdraw(String mbanId, String price);
}
