/*
 * Presenter contract for saving an epurse order for a given pay price.
 */
package com.code.clkj.menggong.activity.comMyWallet.comRechargeMoney;

public interface PreRechargeMoneyI {
    void saveEpurseOrder(String payPrice);
}
