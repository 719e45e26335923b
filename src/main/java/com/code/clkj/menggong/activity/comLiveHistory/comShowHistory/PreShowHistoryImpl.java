/*
 * Loads the logged-in user's live-show history page by page and deletes single entries, passing
 * each server reply to the ViewShowHistoryI given at construction. Both requests read the user id,
 * password and online tag from TempLoginConfig when they are made, so they use whoever is logged
 * in at that moment. A reply with flag 1 counts as success, and any other flag is shown to the
 * user as its message. The list request drives the view's loading states, while deletion reports
 * only success, a message or an error text.
 */
package com.code.clkj.menggong.activity.comLiveHistory.comShowHistory;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespShowHistory;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 主播直播历史: 分页获取, 删除。
 */
public class PreShowHistoryImpl implements PreShowHistoryI {
    /**
     * The view that receives every reply; each callback checks it for null before using it.
     */
    private ViewShowHistoryI mViewI;

    public PreShowHistoryImpl(ViewShowHistoryI viewI) {
        mViewI = viewI;
    }

    @Override
    public void getMuseHistory(String pageNumber, String pageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getMuseHistory(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(),
                                pageNumber, pageSize),
                new TempRemoteApiFactory.OnCallBack<RespShowHistory>() {
                    @Override
                    public void onSucceed(RespShowHistory data) {
                        if (mViewI == null) {
                            return;
                        }
                        if (data.getFlag() == 1) {
                            mViewI.getMuseHistorySuccess(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                        // This runs after both the success branch and the flag-failure branch, so
                        // the view leaves its loading state even when the server rejects the page.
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
                        // ExceptionEngine turns the network or parse failure into an ApiException,
                        // and the whole object goes to the view, not just its message.
                        if (mViewI != null) {
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void deleteMuseHistory(String historyId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .deleteMuseHistory(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(),
                                historyId),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (mViewI == null) {
                            return;
                        }
                        if (data.getFlag() == 1) {
                            mViewI.deleteMuseHistorySuccee(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }

                    // Deletion shows no progress or loading state, so there is nothing to close
                    // when it finishes.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }
}
