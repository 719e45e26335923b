package com.code.clkj.menggong.activity.comMyWallet.comPaymentMethod;

/**
 * Payment method presenter; order number and amounts are passed as strings.
 */
public interface PreActPaymentMethodActivityI {
    void getAlipayInfo(String orderNo,String amount);
    void getWxpayInfo(String orderNo,String amount);
    void payOrder(String orderNo,String tipPrice,String money,String subject,String body,String notifyUrl,String payMenthod);
    void queryAppOrderPayMentType(String orderNo,String amount);
}
