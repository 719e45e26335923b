/*
 * Fetches one page of comments for a goods item and hands the outcome to the
 * ViewActCommentActivityI view. With a flag of 1 the view receives the data and is then told the
 * load succeeded. Any other flag toasts the server message. Errors are converted by
 * ExceptionEngine and passed to onLoadDataError, and onCompleted signals onLoadFinish. Every
 * callback does nothing when the view is null.
 */
package com.code.clkj.menggong.activity.comAnchorStore.anchorStroreCommentDetail;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespQueryMgooCommentPage;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 商品全部评论分页
 */
public class PreActCommentActivityImpl implements PreActCommentActivityI {
    private ViewActCommentActivityI mViewI;

    public PreActCommentActivityImpl(ViewActCommentActivityI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryMgooCommentPage(String goodId, String currentPage, String pageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryMgooCommentPage(goodId, currentPage, pageSize),
                new TempRemoteApiFactory.OnCallBack<RespQueryMgooCommentPage>() {
                    @Override
                    public void onSucceed(RespQueryMgooCommentPage data) {
                        if (mViewI != null) {
                            if (data.getFlag() == 1) {
                                // The data is delivered first and the success state second.
                                mViewI.queryMgooCommentPageSuccess(data);
                                mViewI.onLoadDataSuccess();
                            } else {
                                // With a flag other than 1 this branch reports neither success nor
                                // error; it only shows the server message.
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
