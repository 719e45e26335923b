/*
 * Presenter for the other-user home page. Its two remote calls go through TempRemoteApiFactory
 * using the logged-in user's id and password from TempLoginConfig, and each reports to
 * ViewOtherHomePageI. In every callback the view is null-checked first; flag 1 means success, and
 * any other flag toasts the server message.
 */
package com.code.clkj.menggong.activity.comOtherHomePage;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetynamicPage;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 他人主页: 他的动态分页、关注/取关
 */
public class PreOtherHomePageImpl implements PreOtherHomePageI {
    private ViewOtherHomePageI mViewI;

    public PreOtherHomePageImpl(ViewOtherHomePageI viewI) {
        mViewI = viewI;
    }

    @Override
    public void saveMuseFollow(String followUser) {
        // The follow call also sends the online tag and the target user's id. Its failures only
        // produce a toast, not any list callbacks.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveMuseFollow(TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), followUser), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (mViewI != null) {
                    if (data.getFlag() == 1) {
                        mViewI.saveMuseFollowSuccess(data);
                    } else {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    // Network and parse errors are converted by ExceptionEngine before the message
                    // is shown.
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }
            }
        });
    }

    @Override
    public void getOtherDynamicPage(String museId, String page, String pageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getOtherDynamicPage(TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(), museId, page, pageSize), new TempRemoteApiFactory.OnCallBack<RespGetynamicPage>() {
            @Override
            public void onSucceed(RespGetynamicPage data) {
                if (mViewI != null) {
                    if (data.getFlag() == 1) {
                        mViewI.getOtherDynamicPageSucceess(data);
                    } else {
                        mViewI.toast(data.getMsg());
                    }
                    // Called after either flag outcome, so the list leaves its loading state even
                    // when the server rejects the request.
                    mViewI.onLoadDataSuccess();
                }
            }

            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    // Completion is passed on so the list can finish its refresh or load-more
                    // state.
                    mViewI.onLoadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    // Errors reach the list through onLoadDataError, which ends its loading state
                    // and shows the message.
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
