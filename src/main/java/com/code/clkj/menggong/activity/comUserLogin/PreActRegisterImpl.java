/*
 * Sends the registration screen's three requests (verification code, account registration and
 * login) to the remote API and routes each outcome back to the view. Each method builds a
 * TempAction proxy through TempRemoteApiFactory and hands the call to executeMethod with an
 * anonymous callback. In onSucceed the callback branches on the response flag: 1 calls the
 * matching success method on the view, and any other value toasts the server's message. onError
 * calls disPro and then shows the message built by ExceptionEngine. The only shared state is the
 * view reference, which is checked for null before every use.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespActRegister;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActRegisterImpl implements PreActRegisterI {

    /**
     * Receives every result of the three requests; the constructor may store null, so each
     * callback checks it first.
     */
    private ViewActRegisterI mViewI;

    public PreActRegisterImpl(ViewActRegisterI viewActRegisterI) {
        mViewI = viewActRegisterI;
    }

    @Override
    public void registerCode(String phone) {
        // A new API proxy is created on every call; none is kept in a field.
        TempAction apiAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);

        TempRemoteApiFactory.executeMethod(apiAction.registerCode(phone),new TempRemoteApiFactory.OnCallBack<TempResponse>() {

            @Override
            public void onSucceed(TempResponse dataInfo) {

                // Flag 1 means success; a flag of 0, for example, takes the else branch and shows
                // getMsg() instead of calling registerCodeSuccess.
                if (dataInfo.getFlag() == 1) {

                    if (mViewI != null) {
                        mViewI.registerCodeSuccess(dataInfo);
                    }

                } else {
                    if (mViewI != null) {
                        mViewI.toast(dataInfo.getMsg());
                    }
                }

            }

            // Request failures arrive here instead of in onSucceed; disPro runs before the error
            // is shown.
            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }

            }

            // Nothing happens on completion, because all handling is done in onSucceed or onError.
            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void appUserRegister(String museUserName, String musePassword, String museCode, String museRecommended, String museImage, String museSex, String museNickName) {
        TempAction apiAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);

        // Arguments are passed on in the order the interface declares them, so the API method's
        // parameter order must match that order.
        TempRemoteApiFactory.executeMethod(apiAction.appUserRegister(museUserName, musePassword, museCode, museRecommended, museImage, museSex, museNickName),new TempRemoteApiFactory.OnCallBack<RespActRegister>() {
            @Override
            public void onSucceed(RespActRegister dataInfo) {
                // Same rule as registerCode: only flag 1 reaches appUserRegisterSuccess.
                if (dataInfo.getFlag() == 1) {

                    if (mViewI != null) {
                        mViewI.appUserRegisterSuccess(dataInfo);
                    }

                } else {
                    if (mViewI != null) {
                        mViewI.toast(dataInfo.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void userLogin(String museUserName, String musePassword) {
        TempAction apiAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        // The callback here lists onError and onCompleted before onSucceed, but it behaves like
        // the other two requests.
        TempRemoteApiFactory.executeMethod(apiAction.userLogin(museUserName, musePassword),new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSucceed(ResponseLoginInfo dataInfo) {
                // Any flag other than 1 shows the server message through toast, as the other two
                // requests do.
                if (dataInfo.getFlag() == 1) {
                    if (mViewI != null) {
                        // Login info and state are stored before userLoginSuccess runs, so the
                        // view finds them already saved; this happens only when a view is
                        // attached.
                        TempLoginConfig.sf_saveLoginInfo(dataInfo);
                        TempLoginConfig.sf_saveLoginState(true);
                        mViewI.userLoginSuccess(dataInfo);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(dataInfo.getMsg());
                    }
                }
            }
        });
    }
}
