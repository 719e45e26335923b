/*
 * Sends a change-login-password request and reports the result to the view given at construction.
 * The request carries the saved login id plus the caller's online tag, old password and new
 * password; server replies go to deal_resetLoginPwd and transport errors to onError.
 */
package com.code.clkj.menggong.activity.comHomepassword.comResetLoginPassword;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActResetLoginPWImpl implements PreActResetLoginPWI {
    private ViewActResetLoginPWI mView;

    public PreActResetLoginPWImpl(ViewActResetLoginPWI view) {
        this.mView = view;
    }

    @Override
    public void resetLoginPwd(String museOnlineTag, String museOldPwd, String musePwd) {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).resetLoginPwd(
                TempLoginConfig.sf_getSueid(),
                        museOnlineTag,
                        museOldPwd,
                        musePwd),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse response) {
                        deal_resetLoginPwd(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the progress indicator is hidden and the error from
                        // ExceptionEngine shown, if a view is attached.
                        if (null != mView) {
                            mView.disPro();
                            mView.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    private void deal_resetLoginPwd(TempResponse response) {
        // Flag 1 means success and goes to resetLoginPwdSuccee; any other flag, such as 0, hides
        // progress and shows the server's message as a toast.
        if (response.getFlag() == 1) {

            if (null != mView) {
                mView.resetLoginPwdSuccee(response);
            }
        } else {
            if (null != mView) {
                mView.disPro();
                mView.toast(response.getMsg());
            }
        }
    }
}
