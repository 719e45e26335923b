/*
 * View callback for posting a dynamic; receives the saved response on success.
 */
package com.code.clkj.menggong.activity.comDynamics;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespSaveDynamic;

public interface ViewActDynamicsActivityI extends BaseViewI {
    void saveDynamicSucess(RespSaveDynamic data);

}
