/*
 * Fetches a chat token over the network with the logged-in user's id, password and online tag, and
 * hands the reply to the view. A reply with flag 1 goes to getMuseTokenSuccess, any other flag has
 * its server message toasted, and a network or parse error closes the progress dialog before the
 * converted error is shown.
 */
package com.code.clkj.menggong.activity.comNear.comRongToken;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetMuseToken;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 获取融云 MuseToken
 */
public class PreRongTokenImpl implements PreRongTokenI {

    /**
     * May be null; each callback below checks it before use, so a reply arriving without a view is
     * dropped.
     */
    private ViewRongTokenI mViewI;

    public PreRongTokenImpl(ViewRongTokenI viewI) {
        mViewI = viewI;
    }

    @Override
    public void getMuseToken() {
        TempAction apiAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(apiAction.getMuseToken(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),
                TempLoginConfig.sf_getOnlineTag()), new TempRemoteApiFactory.OnCallBack<RespGetMuseToken>() {

            @Override
            public void onSucceed(RespGetMuseToken dataInfo) {
                if (mViewI != null) {
                    // Only flag 1 counts as success; for any other value the server's msg is shown
                    // instead of the token.
                    if (dataInfo.getFlag() == 1) {
                        mViewI.getMuseTokenSuccess(dataInfo);
                    } else {
                        mViewI.toast(dataInfo.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    // The progress dialog is closed before the error is shown, so a failed request
                    // does not leave it on screen.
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
