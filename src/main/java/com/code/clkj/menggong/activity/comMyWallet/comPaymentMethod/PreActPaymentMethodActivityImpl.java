/*
 * Wraps four payment requests (Alipay info, Wxpay info, paying an order, and querying the app's
 * order payment types) and reports each outcome to the payment view. Every request uses the
 * private CallBack base, so only onSucceed differs: flag 1 goes to the matching success method,
 * and any other flag is shown as a toast. museId and musePassword come from the caller, while the
 * online tag is read from TempLoginConfig.
 */
package com.code.clkj.menggong.activity.comMyWallet.comPaymentMethod;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetAlipayInfo;
import com.code.clkj.menggong.response.RespGetWxpayInfo;
import com.code.clkj.menggong.response.RespPayOrder;
import com.code.clkj.menggong.response.RespQueryAppOrderPayMentType;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 支付方式: 调用方传入的前两个参数是 museId 和 musePassword
 */
public class PreActPaymentMethodActivityImpl implements PreActPaymentMethodActivityI {
    private ViewActPaymentMethodActivityI mViewI;

    public PreActPaymentMethodActivityImpl(ViewActPaymentMethodActivityI view) {
        this.mViewI = view;
    }

    /**
     * Creates a new remote API instance for each request instead of keeping one.
     */
    private TempAction api() {
        return TempRemoteApiFactory.createRemoteApi(TempAction.class);
    }

    @Override
    public void getAlipayInfo(String museId, String musePassword) {
        TempRemoteApiFactory.executeMethod(api().getAlipayInfo(museId, musePassword, TempLoginConfig.sf_getOnlineTag()),
                new CallBack<RespGetAlipayInfo>() {
                    @Override
                    public void onSucceed(RespGetAlipayInfo data) {
                        if (data.getFlag() == 1) {
                            mViewI.getAlipayInfoSuccess(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getWxpayInfo(String museId, String musePassword) {
        TempRemoteApiFactory.executeMethod(api().getWxpayInfo(museId, musePassword, TempLoginConfig.sf_getOnlineTag()),
                new CallBack<RespGetWxpayInfo>() {
                    @Override
                    public void onSucceed(RespGetWxpayInfo data) {
                        if (data.getFlag() == 1) {
                            mViewI.getWxpayInfoSuccess(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void payOrder(String museId, String musePassword, String payType, String mordNo, String payTime, String outTradeNo, String payPassword) {
        // payOrder passes seven caller values and, unlike the other three calls, no online tag;
        // payType, mordNo, payTime, outTradeNo and payPassword are sent as given.
        TempRemoteApiFactory.executeMethod(api().payOrder(museId, musePassword, payType, mordNo, payTime, outTradeNo, payPassword),
                new CallBack<RespPayOrder>() {
                    @Override
                    public void onSucceed(RespPayOrder data) {
                        if (data.getFlag() == 1) {
                            mViewI.payOrderSuccess(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void queryAppOrderPayMentType(String museId, String musePassword) {
        TempRemoteApiFactory.executeMethod(api().queryAppOrderPayMentType(museId, musePassword, TempLoginConfig.sf_getOnlineTag()),
                new CallBack<RespQueryAppOrderPayMentType>() {
                    @Override
                    public void onSucceed(RespQueryAppOrderPayMentType data) {
                        if (data.getFlag() == 1) {
                            mViewI.queryAppOrderPayMentTypeSuccess(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Shared base for all four callbacks. Completion is ignored, and any error is converted by
     * ExceptionEngine and shown through the view's toast, so a failed call never reaches a success
     * method.
     */
    private abstract class CallBack<T> implements TempRemoteApiFactory.OnCallBack<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // As an inner class, it reads mViewI from the enclosing presenter.
            mViewI.toast(ExceptionEngine.handleException(e).message);
        }
    }
}
