/*
 * Presenter contract for saving a bank card from bank name, card number and member name.
 */
package com.code.clkj.menggong.activity.comMyWallet.comAddBankCard;

public interface PreAddBankCardI {
    void saveMuseBrank(String bankName, String cardNo, String memberName);
}
