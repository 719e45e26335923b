/*
 * Loads one page of the users the current user follows, passing the caller's longitude and
 * latitude with the page number and size. A flag-1 reply goes to getMuseFollowSuccess; other flags
 * toast the server message. Either way, onLoadDataSuccess is then called, and onLoadFinish follows
 * on completion. Failures go only to onLoadDataError.
 */
package com.code.clkj.menggong.activity.comHomefollow.comShowAttention;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespMyAttention;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 我的关注分页(带我的位置)
 */
public class PreShowAttentionImpl implements PreShowAttentionI {
    private ViewShowAttentionI mViewI;

    public PreShowAttentionImpl(ViewShowAttentionI viewI) {
        mViewI = viewI;
    }

    @Override
    public void getMuseFollow(String lng, String lat, String currentPage, String pageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getMuseFollow(TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), lng, lat, currentPage, pageSize), new TempRemoteApiFactory.OnCallBack<RespMyAttention>() {
            @Override
            public void onSucceed(RespMyAttention data) {
                if (mViewI != null) {
                    if (data.getFlag() == 1) {
                        mViewI.getMuseFollowSuccess(data);
                    } else {
                        mViewI.toast(data.getMsg());
                    }
                    // This is called for every flag value. A reply with a flag other than 1 still
                    // ends the list's loading state as a success, after its toast.
                    mViewI.onLoadDataSuccess();
                }
            }

            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    // This runs when the request stream completes, after onSucceed has already
                    // delivered the page.
                    mViewI.onLoadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    // On failure, onLoadDataError is the only view call made from this callback,
                    // and it carries the error as mapped by ExceptionEngine.
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
