/*
 * View callbacks for the forgot-pay-password flow: one after the code is sent, one after the reset
 * succeeds, each given the server response.
 */
package com.code.clkj.menggong.activity.comHomepassword.comForgetPayPassWord;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewForgetPayPassWordI extends BaseViewI {
    public void forgetUserPayPwdSuccee(TempResponse response);

    public void sendForgetPayPwdCodeSuccess(TempResponse response);

}
