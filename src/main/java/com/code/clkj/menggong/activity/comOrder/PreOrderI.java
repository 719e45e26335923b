package com.code.clkj.menggong.activity.comOrder;

/**
 * Both calls take mgooId and modeNum as strings and pass them on unparsed.
 */
public interface PreOrderI {
    /**
     * 确认订单
     */
    void toConfirmOrder(String mgooId, String modeNum);

    /**
     * 提交订单
     *
     * @param museId
     * @param musePassword
     * @param mgooId
     * @param modeNum
     * @param maorAddressId 用户的送货地址编码
     * @param mordRemark    买家备注(也称订单备注)
     */
    void saveMallOrder(String museId, String musePassword, String mgooId, String modeNum, String maorAddressId, String mordRemark);
}
