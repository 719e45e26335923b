/*
 * View contract the bank-card presenter calls with the raw server response once saving succeeds.
 */
package com.code.clkj.menggong.activity.comMyWallet.comAddBankCard;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewAddBankCardI extends BaseViewI {
    void saveMuseBrankSuccess(TempResponse response);
}
