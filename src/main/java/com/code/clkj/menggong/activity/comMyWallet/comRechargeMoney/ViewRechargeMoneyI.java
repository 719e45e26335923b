/*
 * View contract the recharge presenter calls with the saved epurse order response.
 */
package com.code.clkj.menggong.activity.comMyWallet.comRechargeMoney;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespSaveEpurseOrder;

public interface ViewRechargeMoneyI extends BaseViewI{

    void saveEpurseOrderSuccess(RespSaveEpurseOrder data);
}
