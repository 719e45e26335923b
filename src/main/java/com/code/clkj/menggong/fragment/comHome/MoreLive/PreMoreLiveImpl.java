/*
 * Requests one page of more rooms by type, page and size, and reports to the view. A reply is
 * handed over only when its flag is 1, otherwise its message is shown as a toast, yet
 * onLoadDataSuccess runs in both cases. Completion calls onLoadFinish, and a failure passes an
 * ApiException.
 */
package com.code.clkj.menggong.fragment.comHome.MoreLive;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespQueryRoomMoreList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 直播更多列表
 */
public class PreMoreLiveImpl implements PreMoreLiveI {
    private ViewMoreLiveI mViewI;

    public PreMoreLiveImpl(ViewMoreLiveI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryRoomMoreList(String type, String currentPage, String pageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryRoomMoreList(type, currentPage, pageSize), new TempRemoteApiFactory.OnCallBack<RespQueryRoomMoreList>() {
            @Override
            public void onSucceed(RespQueryRoomMoreList data) {
                // Replies are dropped when no view was given.
                if (mViewI == null) {
                    return;
                }
                if (data.getFlag() == 1) {
                    mViewI.queryRoomMoreListSuccess(data);
                } else {
                    mViewI.toast(data.getMsg());
                }
                // Runs after either branch, so a view that advances its page here also advances it
                // after an unsuccessful reply.
                mViewI.onLoadDataSuccess();
            }

            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.onLoadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
