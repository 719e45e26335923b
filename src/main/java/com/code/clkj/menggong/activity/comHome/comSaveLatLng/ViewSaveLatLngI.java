/*
 * View callback for saving coordinates; its success hook receives the plain TempResponse.
 */
package com.code.clkj.menggong.activity.comHome.comSaveLatLng;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 保存经纬度返回
 *
 */

public interface ViewSaveLatLngI extends BaseViewI {
    void saveLatLngSuccess(TempResponse data);

}
