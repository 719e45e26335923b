/*
 * Requests the help topic list from the server and passes it to the view. On flag 1 the view
 * receives the data and then onLoadDataSuccess. Other flags show the server's message. Errors are
 * mapped to an ApiException for onLoadDataError. onCompleted forwards to onLoadFinish.
 */
package com.code.clkj.menggong.activity.comSetUp.comCommonProblem;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetHelpList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 常见问题列表
 */
public class PreActGetHelpListImpl implements PreActGetHelpListI {
    private ViewActGetHelpListI mViewI;

    public PreActGetHelpListImpl(ViewActGetHelpListI viewI) {
        mViewI = viewI;
    }

    @Override
    public void getHelpList() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .getHelpList(), new TempRemoteApiFactory.OnCallBack<RespGetHelpList>() {
            @Override
            public void onSucceed(RespGetHelpList data) {
                if (mViewI != null) {
                    if (data.getFlag() == 1) {
                        // The data is delivered before onLoadDataSuccess, so the view already
                        // holds the list when it is told the load succeeded.
                        mViewI.getHelpList(data);
                        mViewI.onLoadDataSuccess();
                    } else {
                        // With a failure flag, neither getHelpList nor onLoadDataSuccess is
                        // called, so the view keeps whatever rows it had.
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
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
