/*
 * Sends the two forgot-password requests: one to send an SMS code and one to reset the password
 * with that code. Each call creates a TempAction remote API and runs it with a callback. On
 * success the callback first hides the view's progress dialog, then treats flag 1 as success and
 * any other flag as a server message. Errors are mapped by ExceptionEngine. The view shows the
 * dialog before it calls either method.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 忘记登录密码: 发送验证码, 重设密码
 */
public class PreActForgetPasswordImpl implements PreActForgetPasswordI {

    /**
     * Set once in the constructor and null-checked in every callback. When it is null, results are
     * dropped.
     */
    private ViewActForgetPasswordI mViewI;

    public PreActForgetPasswordImpl(ViewActForgetPasswordI viewI) {
        mViewI = viewI;
    }

    @Override
    public void sendForgetCode(String forgetPhone) {
        // A new API proxy is created for each call. The two requests share no state except mViewI.
        TempAction apiAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(apiAction.sendForgetCode(forgetPhone), new TempRemoteApiFactory.OnCallBack<TempResponse>() {

            @Override
            public void onSucceed(TempResponse dataInfo) {
                if (mViewI != null) {
                    // The dialog is hidden before branching, so it goes away on both the success
                    // flag and the failure flag.
                    mViewI.disPro();
                    if (dataInfo.getFlag() == 1) {
                        mViewI.sendForgetCodeSuccess(dataInfo);
                    } else {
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
    public void doForget(String museUser, String code, String musePassword) {
        TempAction apiAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(apiAction.doForget(museUser, code, musePassword), new TempRemoteApiFactory.OnCallBack<TempResponse>() {

            @Override
            public void onSucceed(TempResponse dataInfo) {
                if (mViewI != null) {
                    mViewI.disPro();
                    if (dataInfo.getFlag() == 1) {
                        mViewI.doForgetSuccess(dataInfo);
                    } else {
                        mViewI.toast(dataInfo.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures also hide the dialog before the mapped error is reported.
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
}
