/*
 * View callback the presenter calls only when a login-password change returns flag 1.
 */
package com.code.clkj.menggong.activity.comHomepassword.comResetLoginPassword;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActResetLoginPWI  extends BaseViewI {
    public void resetLoginPwdSuccee(TempResponse response);
}
