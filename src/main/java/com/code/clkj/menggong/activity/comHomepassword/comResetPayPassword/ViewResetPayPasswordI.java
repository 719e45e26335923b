/*
 * View callback receiving the server response to a pay-password change request.
 */
package com.code.clkj.menggong.activity.comHomepassword.comResetPayPassword;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewResetPayPasswordI extends BaseViewI {
    public void ResetPayPassword(TempResponse reps);
}
