package com.code.clkj.menggong.activity.comMyWallet.comPaymentMethod;

/**
 * Payment method presenter; each call takes the user id and password first, all values as strings.
 */
public interface PreActPaymentMethodActivityI {
    void getAlipayInfo(String museId,String musePassword);
    void getWxpayInfo(String museId,String musePassword);
    void payOrder(String museId,String musePassword,String payType,String mordNo,String payTime,String outTradeNo,String payPassword);
    void queryAppOrderPayMentType(String museId,String musePassword);
}
