/*
 * Callbacks for the settings screen: the logout result and the contact text, plus progress and
 * message methods inherited from BaseViewI.
 */
package com.code.clkj.menggong.activity.comSetUp;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespActPhone;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActSetUpActivityI extends BaseViewI {
    void updateLoginByIdSuccess(TempResponse data);
    void contactInformationSuccee(RespActPhone data);
}
