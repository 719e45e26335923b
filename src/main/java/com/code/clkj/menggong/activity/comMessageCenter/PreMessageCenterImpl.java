/*
 * Fetches one page of messages for the logged-in user and reports the outcome to the view. Each
 * request sends the stored user id, password and online tag along with the given page number and
 * size. A flag of 1 counts as success, and anything else is shown as a toast.
 */
package com.code.clkj.menggong.activity.comMessageCenter;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespActgetMessagePage;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 消息中心分页
 */
public class PreMessageCenterImpl implements PreMessageCenterI {
    private ViewActMessageCenterI mViewI;

    public PreMessageCenterImpl(ViewActMessageCenterI viewI) {
        mViewI = viewI;
    }

    @Override
    public void getMessagePage(String pageNo, String pageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .getMessagePage(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), pageNo, pageSize)
                , new TempRemoteApiFactory.OnCallBack<RespActgetMessagePage>() {
            @Override
            public void onSucceed(RespActgetMessagePage data) {
                if (mViewI != null) {
                    // A reply with flag 1 first updates the list and then marks the load as
                    // successful; any other flag only shows the server's msg.
                    if (data.getFlag() == 1) {
                        mViewI.getMessagePageSuccess(data);
                        mViewI.onLoadDataSuccess();
                    } else {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    // ExceptionEngine turns the raw Throwable into an ApiException whose message
                    // the view shows.
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.onLoadFinish();
                }
            }
        });
    }
}
