/*
 * View callbacks for the order presenter: one receives the confirmation data, the other the saved
 * order response, each only on flag 1.
 */
package com.code.clkj.menggong.activity.comOrder;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespSaveMallOrder;
import com.code.clkj.menggong.response.RespToConfirmOrder;

public interface ViewOrderI extends BaseViewI {
    /**
     * 确认订单成功
     *
     * @param data
     */
    void toConfirmOrderSuccess(RespToConfirmOrder data);

    /**
     * 提交订单成功
     *
     * @param data
     */
    void saveMallOrderSuccess(RespSaveMallOrder data);
}
