/*
 * View contract for the password screen: one callback for the payment password check and two for
 * reset outcomes, each receiving the server response.
 */
package com.code.clkj.menggong.activity.comHomepassword;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespActPassWord;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActPassWordI extends BaseViewI {
    void isSetPayPwdSuccee(RespActPassWord data);

    void resetLoginPwdSuccee(TempResponse data);

    void resetPayPwdSuccee(TempResponse data);
}
