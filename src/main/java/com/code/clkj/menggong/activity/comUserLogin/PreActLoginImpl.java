/*
 * Sends the login request. When the response flag is 1, it saves the returned login info and sets
 * the logged-in state through TempLoginConfig before telling the view. Any other flag shows the
 * server's message. Transport errors are mapped by ExceptionEngine and passed to
 * showConntectError. In every case the view's progress dialog is hidden first.
 */
package com.code.clkj.menggong.activity.comUserLogin;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * 登录
 */
public class PreActLoginImpl implements PreActLoginI {

    private ViewActLoginI mViewI;

    public PreActLoginImpl(ViewActLoginI viewActLoginI) {
        mViewI = viewActLoginI;
    }

    @Override
    public void userLogin(String museUser, String musePassword) {
        TempAction apiAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(apiAction.userLogin(museUser, musePassword), new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {

            @Override
            public void onSucceed(ResponseLoginInfo dataInfo) {
                if (mViewI != null) {
                    mViewI.disPro();
                    if (dataInfo.getFlag() == 1) {
                        // Both values are saved before userLoginSuccess, so the screen it opens
                        // already sees the user as logged in.
                        TempLoginConfig.sf_saveLoginInfo(dataInfo);
                        TempLoginConfig.sf_saveLoginState(true);
                        mViewI.userLoginSuccess(dataInfo);
                    } else {
                        // With a failure flag nothing is saved, so the stored login state is left
                        // as it was.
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
}
