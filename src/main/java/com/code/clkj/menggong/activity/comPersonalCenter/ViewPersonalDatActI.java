/*
 * Callbacks the personal data presenter makes, each with the typed response of one request: member
 * info, first and second area levels, the member update and the image upload.
 */
package com.code.clkj.menggong.activity.comPersonalCenter;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespGetAreaFirst;
import com.code.clkj.menggong.response.RespGetAreaSecond;
import com.code.clkj.menggong.response.RespPersonalDataActivity;
import com.code.clkj.menggong.response.ResponseUploadUEImg;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * toast, showPro, disPro and showConntectError, which the presenter also calls, come through
 * BaseViewI.
 */
public interface ViewPersonalDatActI extends BaseViewI {
    /**
     * 返回根据身份id，查询个人信息
     */
    void queryMemberInfoByIdSuccee(RespPersonalDataActivity data);

    /**
     * 返回省市列表
     */
    void getAreasFristSuccee(RespGetAreaFirst data);

    /**
     * 返回下级地区列表
     */
    void getAreasSecondSuccee(RespGetAreaSecond data);

    /**
     * 返回修改上传个人信息
     */
    void updateMemberSuccee(TempResponse data);

    /**
     * 图片上传方法
     *
     * @param data 图片上传方法
     */
    void uploadUEImgSuccess(ResponseUploadUEImg data);
}
