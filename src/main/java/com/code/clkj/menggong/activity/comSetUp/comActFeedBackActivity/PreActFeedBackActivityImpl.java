/*
 * Submits the user's feedback title and content to the server through TempAction.saveFeedBack. It
 * adds the stored user id, password and online tag read from TempLoginConfig. TempRemoteApiFactory
 * runs the call and reports back through an OnCallBack. Every callback checks the held view for
 * null before using it. Flag 1 passes the response to the view; any other flag, or an error, hides
 * progress and shows a message.
 */
package com.code.clkj.menggong.activity.comSetUp.comActFeedBackActivity;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActFeedBackActivityImpl implements PreActFeedBackActivityI {
    private ViewActFeedBackActivityI mViewI;

    /**
     * The view can be null, so every callback below checks it before calling it.
     */
    public PreActFeedBackActivityImpl(ViewActFeedBackActivityI viewI) {
        mViewI = viewI;
    }


    @Override
    public void saveFeedBack(String opinionTitle, String opinionContent) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.<TempAction>createRemoteApi(TempAction.class)
                .saveFeedBack(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPwd(),TempLoginConfig.sf_getOnlineTag(),opinionTitle,opinionContent)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // Only flag 1 counts as success; any other flag hides progress and shows the server message.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.saveFeedBackSuccess(data);
                    }
                } else if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.toast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // ExceptionEngine.handleException turns the raw throwable into an ApiException,
                // whose message the view shows after progress is hidden.
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
