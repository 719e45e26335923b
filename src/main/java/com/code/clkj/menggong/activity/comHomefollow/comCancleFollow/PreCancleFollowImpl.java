/*
 * Sends a follow request for one user id, using the stored user id, login password and online tag.
 * The progress dialog is shown before the call and hidden in onCompleted, or in onError when the
 * call fails. Flag 1 reports success to the view; any other flag toasts the server's message
 * instead.
 */
package com.code.clkj.menggong.activity.comHomefollow.comCancleFollow;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 取消关注(关注接口是开关, 对已关注的人调用即取消)
 */
public class PreCancleFollowImpl implements PreCancleFollowI {
    private ViewCancleFollowI mViewI;

    public PreCancleFollowImpl(ViewCancleFollowI viewI) {
        mViewI = viewI;
    }

    @Override
    public void saveMuseFollow(String museId) {
        // The dialog opened here is closed by onCompleted or onError below; there is no other
        // dismissal path in this class.
        if (mViewI != null)
            mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveMuseFollow(TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), museId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (mViewI != null) {
                    // Flag 1 is the server's success code. Any other value shows the server
                    // message, and the success callback is skipped.
                    if (data.getFlag() == 1) {
                        mViewI.saveMuseFollowSuccess(data);
                    } else {
                        mViewI.toast(data.getMsg());
                    }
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
