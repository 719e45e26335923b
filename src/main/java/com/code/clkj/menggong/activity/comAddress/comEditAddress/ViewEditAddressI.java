/*
 * Callbacks through which PreEditAddressImpl delivers successful load, city lookup, update and
 * delete results; messages and errors use inherited BaseViewI methods.
 */
package com.code.clkj.menggong.activity.comAddress.comEditAddress;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespActAddressDetails;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewEditAddressI extends BaseViewI {

    void getAddressSuccee(RespActAddressDetails data);
    void queryAreaCitySuccee(RespQueryAreaCity data);
    void updateAddressSuccee(TempResponse data);
    void deleteAddressSuccee(TempResponse data);

}
