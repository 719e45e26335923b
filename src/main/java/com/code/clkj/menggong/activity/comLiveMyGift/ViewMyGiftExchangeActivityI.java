/*
 * Callbacks for the gift exchange screen: the balance result, the e-purse save result, and a
 * signal that loading has finished.
 */
package com.code.clkj.menggong.activity.comLiveMyGift;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespSaveEpurse;
import com.code.clkj.menggong.response.RespgetGiftBalance;

public interface ViewMyGiftExchangeActivityI extends BaseViewI {
    public void getGiftBalanceSuccess(RespgetGiftBalance data);

    public void saveEpurseSuccess(RespSaveEpurse data);

    public void onLoadFinish();
}
