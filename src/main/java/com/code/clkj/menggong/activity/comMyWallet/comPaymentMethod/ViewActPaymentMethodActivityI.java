/*
 * View contract for the payment-method screen, with one success callback for each request of the
 * matching presenter: alipay info, wxpay info, paying an order and querying the app's payment
 * types.
 */
package com.code.clkj.menggong.activity.comMyWallet.comPaymentMethod;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespGetAlipayInfo;
import com.code.clkj.menggong.response.RespGetWxpayInfo;
import com.code.clkj.menggong.response.RespPayOrder;
import com.code.clkj.menggong.response.RespQueryAppOrderPayMentType;

public interface ViewActPaymentMethodActivityI extends BaseLViewI{
    void getAlipayInfoSuccess(RespGetAlipayInfo info);
    void getWxpayInfoSuccess(RespGetWxpayInfo info);
    /**
     * Receives the result of the payOrder request.
     */
    void payOrderSuccess(RespPayOrder order);
    void queryAppOrderPayMentTypeSuccess(RespQueryAppOrderPayMentType info);
}
