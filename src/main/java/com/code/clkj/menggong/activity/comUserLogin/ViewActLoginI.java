/*
 * View callback that receives the ResponseLoginInfo once a login succeeds, plus the BaseViewI
 * methods.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

public interface ViewActLoginI extends BaseViewI {

    void userLoginSuccess(ResponseLoginInfo dataInfo);

}
