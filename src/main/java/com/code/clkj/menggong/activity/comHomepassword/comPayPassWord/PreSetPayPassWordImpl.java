/*
 * Sends a set-pay-password request and reports the outcome to the view passed to the constructor.
 * The request carries the saved login id, password and online tag as well as the caller's tag and
 * pay password; replies go through deal_setUserPayPwd, errors through onError.
 */
package com.code.clkj.menggong.activity.comHomepassword.comPayPassWord;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreSetPayPassWordImpl implements PreSetPayPassWordI{
    private ViewSetPayPassWordI mView;

    public PreSetPayPassWordImpl(ViewSetPayPassWordI view) {
        this.mView = view;
    }

    @Override
    public void setUserPayPwd(String museOnlineTag, String musePayPwd) {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).setUserPayPwd(
                TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(),
                TempLoginConfig.sf_getOnlineTag(),
                        museOnlineTag,musePayPwd),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse response) {
                        deal_setUserPayPwd(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Guarded because the view reference may be null; on error the progress
                        // indicator is hidden and the error text from ExceptionEngine is shown.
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

    private void deal_setUserPayPwd(TempResponse response) {
        if (response.getFlag() == 1) {

            if (null != mView) {
                // Only a flag of 1, with a view present, saves the pay state as true, and it is
                // saved before the success callback so the view already sees it.
                TempLoginConfig.sf_savePayState(true);
                mView.setUserPayPwdSuccee(response);
            }
        }
    }
}
