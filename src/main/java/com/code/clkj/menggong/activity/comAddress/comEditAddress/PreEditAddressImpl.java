/*
 * Runs the edit-address screen's four server calls and routes each response back to the
 * ViewEditAddressI given to the constructor. Each method builds a TempAction request through
 * TempRemoteApiFactory and passes a callback that treats flag 1 as success and any other flag as a
 * message for toast. Every call except queryAreaCity also sends the three TempLoginConfig values.
 * getAddress and queryAreaCity show a progress indicator before the request, while updateAddress
 * and deleteAddress do not. Failures are converted by ExceptionEngine and reported through
 * showConntectError.
 */
package com.code.clkj.menggong.activity.comAddress.comEditAddress;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespActAddressDetails;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreEditAddressImpl implements PreEditAddressI {

    /**
     * View that receives every result; each callback checks it for null first, so a null view only
     * silences the responses.
     */
    private ViewEditAddressI mViewI;

    public PreEditAddressImpl(ViewEditAddressI viewI) {
        mViewI = viewI;
    }

    @Override
    public void getAddress(String msadId) {
        // The progress shown here is dismissed either in onCompleted or in onError.
        if (mViewI != null)
            mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getAddress(TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getPwd(),
                                TempLoginConfig.sf_getOnlineTag(), msadId),
                new TempRemoteApiFactory.OnCallBack<RespActAddressDetails>() {
                    @Override
                    public void onSucceed(RespActAddressDetails data) {
                        // Only flag 1 reaches getAddressSuccee; any other flag shows the server's
                        // message through toast instead.
                        if (data.getFlag() == 1) {
                            if (mViewI != null)
                                mViewI.getAddressSuccee(data);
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
                            // The progress indicator is dismissed before the converted error is
                            // shown.
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void queryAreaCity(String AId) {
        if (mViewI != null)
            mViewI.showPro();
        // Only the area id is sent here, without the login values the other three calls pass.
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

    @Override
    public void updateAddress(String msadMobileNo, String msadReceiverName, String msadAddrName, String msadAddr,String msadId, String msadIsDefault) {
        // Unlike getAddress, no progress indicator is shown before this request starts.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .updateAddress(TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getPwd(),
                                TempLoginConfig.sf_getOnlineTag(),
                                msadMobileNo,msadReceiverName,msadAddrName,msadAddr,msadId,msadIsDefault
                        ),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (data.getFlag() == 1) {
                            if (mViewI != null)
                                mViewI.updateAddressSuccee(data);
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

    @Override
    public void deleteAddress(String msadId) {
        // A flag of 1 reaches the view as success; other flags show the server's message and errors
        // are reported as in updateAddress.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .deleteAddress(TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getPwd(),
                                TempLoginConfig.sf_getOnlineTag(),
                                msadId
                        ),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (data.getFlag() == 1) {
                            if (mViewI != null)
                                mViewI.deleteAddressSuccee(data);
                        } else {
                            if (mViewI != null)
                                mViewI.toast(data.getMsg());
                        }
                    }

                    // Nothing is dismissed on completion, matching the absence of showPro before
                    // this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // Failure still calls disPro, the same handling as the other three
                            // calls.
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
