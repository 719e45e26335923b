/*
 * View callbacks for the check booking screen: BaseViewI's toast, error and progress hooks plus
 * one success hook per presenter request.
 */
package com.code.clkj.menggong.activity.comHomeDetection;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespgetCheckList;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActDetectionI extends BaseViewI{
    void sendForgetCodeSuccess(TempResponse data);

    /**
     * 获取检测点列表返回
     * @param data
     */
    void getCheckListSuccess(RespgetCheckList data);

    /**
     * 保存检测预约返回
     * @param data
     */
    void saveCheckReserveSuccess(TempResponse data);
}
