/*
 * View callback invoked when the server accepts a new pay password (flag 1).
 */
package com.code.clkj.menggong.activity.comHomepassword.comPayPassWord;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewSetPayPassWordI  extends BaseViewI {
    public void setUserPayPwdSuccee(TempResponse response);

}
