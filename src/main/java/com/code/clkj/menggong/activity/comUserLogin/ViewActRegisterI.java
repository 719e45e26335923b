/*
 * View callbacks for registration; PreActRegisterImpl calls each one only when the matching
 * request's response has flag 1.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespActRegister;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActRegisterI extends BaseViewI {

    void registerCodeSuccess(TempResponse response);

    void appUserRegisterSuccess(RespActRegister response);

    void userLoginSuccess(ResponseLoginInfo data);

}
