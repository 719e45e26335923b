/*
 * Callbacks the presenter uses to report results to the apply screen: districts loaded, photo
 * uploaded, and application accepted, in addition to what BaseViewI declares.
 */
package com.code.clkj.menggong.activity.comLiveApply;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.response.ResponseUploadUEImg;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewLiveApplyActivityI extends BaseViewI {
    void queryAreaCitySuccee(RespQueryAreaCity data);
    void uploadUEImgSuccess(ResponseUploadUEImg data);
    void usceIdentityBackSuccess(TempResponse data);

}
