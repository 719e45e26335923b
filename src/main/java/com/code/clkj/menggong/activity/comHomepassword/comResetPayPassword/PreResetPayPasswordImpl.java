/*
 * Sends the old and new payment passwords together with the stored user id, login password and
 * online tag. Any server reply first dismisses the progress dialog. Flag 1 then calls the view's
 * ResetPayPassword, and other flags toast the message. A failed request also dismisses the dialog
 * and shows a connection error.
 */
package com.code.clkj.menggong.activity.comHomepassword.comResetPayPassword;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 修改支付密码
 */
public class PreResetPayPasswordImpl implements PreResetPayPasswordI {
    private ViewResetPayPasswordI mViewI;

    public PreResetPayPasswordImpl(ViewResetPayPasswordI viewI) {
        mViewI = viewI;
    }

    @Override
    public void resetPayPwd(String oldPassword, String newPassword) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .resetPayPwd(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), oldPassword, newPassword)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (mViewI != null) {
                    // The dialog is dismissed before the flag is checked, so a rejected old
                    // password still closes the dialog before its toast.
                    mViewI.disPro();
                    if (data.getFlag() == 1) {
                        mViewI.ResetPayPassword(data);
                    } else {
                        mViewI.toast(data.getMsg());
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
}
