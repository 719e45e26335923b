/*
 * Requests the wallet balance and paged wallet transactions for the logged-in user, sending the
 * stored id, password and online tag with each call. Replies with flag 1 go to the view's success
 * callbacks, and others show the server's message. The two requests report back differently:
 * balance problems only show a toast, while transaction problems also end the list's loading
 * state.
 */
package com.code.clkj.menggong.activity.comMyWallet.comCheckBalance;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespCheckLS;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 钱包余额和流水
 */
public class PreCheckBalanceImpl implements PreCheckBalanceI {
    private ViewCheckBalanceI mViewI;

    public PreCheckBalanceImpl(ViewCheckBalanceI view) {
        this.mViewI = view;
    }

    @Override
    public void getMuseEpurse() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .getMuseEpurse(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag()),
                new TempRemoteApiFactory.OnCallBack<RespCheckBalance>() {
                    @Override
                    public void onSucceed(RespCheckBalance data) {
                        // Only flag 1 updates the balance; any other flag leaves the old value on
                        // screen.
                        if (data.getFlag() == 1) {
                            mViewI.getMuseEpurseSuccee(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are converted by ExceptionEngine and shown only as a toast.
                        mViewI.toast(ExceptionEngine.handleException(e).message);
                    }
                });
    }

    @Override
    public void getMuseEpurseLog(String pageNo) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .getMuseEpurseLog(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), pageNo),
                new TempRemoteApiFactory.OnCallBack<RespCheckLS>() {
                    @Override
                    public void onSucceed(RespCheckLS data) {
                        if (data.getFlag() == 1) {
                            // On success the rows are handed over first, then the list is told the
                            // load worked.
                            mViewI.getMuseEpurseLogSuccee(data);
                            mViewI.onLoadDataSuccess();
                        } else {
                            // A flag other than 1 still calls onLoadFinish, so the list leaves its
                            // loading state after the toast.
                            mViewI.toast(data.getMsg());
                            mViewI.onLoadFinish();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is empty here, so onLoadDataError alone resets the list
                        // after a failure.
                        mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                    }
                });
    }
}
