/*
 * Sends a review to the server for the order screen and maps the reply onto the view. It shows the
 * progress dialog before the request starts. A flag-1 reply goes to saveMgooCommentSuccess, and
 * any other flag's message goes to toast. The dialog is closed in both onError and onCompleted,
 * and every view call is guarded against a null view.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder.comMyOrderEvaluate;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * description：评价订单
 */
public class PreMyOrderEvaluateImpl implements PreMyOrderEvaluateI {
    private ViewMyOrderEvaluateI mViewI;

    public PreMyOrderEvaluateImpl(ViewMyOrderEvaluateI viewI) {
        mViewI = viewI;
    }

    @Override
    public void saveMgooComment(String museId, String musePassword, String comment) {
        if (mViewI != null) {
            // The dialog opens before the request starts, so it stays visible for the whole round
            // trip.
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveMgooComment(museId, musePassword, comment),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (mViewI != null) {
                            if (data.getFlag() == 1) {
                                mViewI.saveMgooCommentSuccess(data);
                            } else {
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // The dialog is closed here as well as in onCompleted, so an error
                            // does not depend on onCompleted to end the progress state.
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
                    }
                });
    }
}
