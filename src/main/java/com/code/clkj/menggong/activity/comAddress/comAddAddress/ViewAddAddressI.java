/*
 * Callbacks the add-address presenter uses to hand a successful save or city lookup back to the
 * screen.
 */
package com.code.clkj.menggong.activity.comAddress.comAddAddress;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewAddAddressI extends BaseViewI {

    void saveAddressSuccee(TempResponse data);
    void queryAreaCitySuccee(RespQueryAreaCity data);

}
