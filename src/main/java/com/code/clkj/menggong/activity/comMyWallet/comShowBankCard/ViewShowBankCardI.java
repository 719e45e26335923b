/*
 * Callbacks the bank card presenter invokes; toast, onLoadDataError, onLoadDataSuccess and
 * onLoadFinish come through BaseLViewI.
 */
package com.code.clkj.menggong.activity.comMyWallet.comShowBankCard;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespShowBankCard;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewShowBankCardI extends BaseLViewI {
    //获取列表成功
    void getMuseBrankSuccee(RespShowBankCard data);
    //提交信息通过

    void saveWithdrawSuccee(TempResponse data);
}
