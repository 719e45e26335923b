package com.code.clkj.menggong.activity.comLiveApply.comLiveApplyAgain;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespLiveUser;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.response.ResponseUploadUEImg;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 主播在线申请视图
 */
public interface ViewLiveApplyI extends BaseViewI {

    /**
     * 在线申请成功
     */
    public void updateAchorApplySuccess(TempResponse data);


    /**
     * 获取省市县
     */
    public void queryAreaCitySuccee(RespQueryAreaCity data);

    /**
     * 获取申请资料详情
     */
    public void getAchorApplySuccess(RespLiveUser data);



    /**
     * 上传图片(同时可上传多张图片)
     */
    public void uploadUEImgSuccess(ResponseUploadUEImg data);

}
