/*
 * Sends the add-address screen's two server requests, one saving an address and one loading area
 * and city data, through TempRemoteApiFactory, and reports each outcome to the view held in
 * mViewI. In both callbacks a flag of 1 goes to the view's success method and any other flag shows
 * the server message as a toast. Network failures are converted by ExceptionEngine before they are
 * shown. onCompleted and onError both dismiss progress, and every call to the view is guarded
 * against a null view.
 */
package com.code.clkj.menggong.activity.comAddress.comAddAddress;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 添加收货地址 presenter 实现
 */
public class PreAddAddressImpl implements PreAddAddressI {

    private ViewAddAddressI mViewI;

    public PreAddAddressImpl(ViewAddAddressI viewI) {
        mViewI = viewI;
    }

    @Override
    public void saveAddress(String msadMobileNo, String msadReceiverName, String msadAddrName, String msadAddr, String msadIsDefault) {
        // The session user id, password and online tag are read from TempLoginConfig, so the
        // request carries the logged-in user. The five address fields are passed on unchanged, and
        // the default marker travels as a string.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveAddress(TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getPwd(),
                                TempLoginConfig.sf_getOnlineTag(),
                                msadMobileNo, msadReceiverName, msadAddrName, msadAddr, msadIsDefault),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // Only flag 1 counts as success; any other value, such as 0, shows
                        // data.getMsg() instead.
                        if (data.getFlag() == 1) {
                            if (mViewI != null)
                                mViewI.saveAddressSuccee(data);
                        } else {
                            if (mViewI != null)
                                mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null)
                            mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path closes progress itself before showing the converted error, so
                        // cleanup does not depend on onCompleted.
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void queryAreaCity(String AId) {
        // Progress is shown before the request is sent and is dismissed by either onCompleted or
        // onError.
        if (mViewI != null)
            mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryAreaCity(AId),
                new TempRemoteApiFactory.OnCallBack<RespQueryAreaCity>() {
                    @Override
                    public void onSucceed(RespQueryAreaCity data) {
                        if (data.getFlag() == 1) {
                            if (mViewI != null)
                                mViewI.queryAreaCitySuccee(data);
                        } else {
                            if (mViewI != null)
                                mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null)
                            mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
