/*
 * View callbacks for the two password-reset steps, each receiving the plain TempResponse of its
 * request.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActForgetPasswordI extends BaseViewI {

    void sendForgetCodeSuccess(TempResponse data);

    void doForgetSuccess(TempResponse data);

}
