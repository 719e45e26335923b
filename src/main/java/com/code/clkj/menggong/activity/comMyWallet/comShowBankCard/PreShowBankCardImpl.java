/*
 * Turns both presenter requests into remote calls through TempRemoteApiFactory, each sent with
 * TempLoginConfig.sf_getSueid() and sf_getPwd(), and reports the results to the ViewShowBankCardI
 * given to the constructor. Each call builds a fresh TempAction proxy, so the view reference is
 * the only state kept. A response counts as successful only when its flag is 1; otherwise the
 * server message is toasted. Every callback null-checks the view first, and onCompleted does
 * nothing in either call.
 */
package com.code.clkj.menggong.activity.comMyWallet.comShowBankCard;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespShowBankCard;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreShowBankCardImpl implements PreShowBankCardI {
    /**
     * Set once by the constructor and never reassigned here, but each callback still tests it for
     * null.
     */
    private ViewShowBankCardI mViewI;

    public PreShowBankCardImpl(ViewShowBankCardI view) {
        this.mViewI = view;
    }

    @Override
    public void getMuseBrank(String page) {
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(Api.getMuseBrank(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), page), new TempRemoteApiFactory.OnCallBack<RespShowBankCard>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Shows the raw throwable message first, then hands ExceptionEngine's processed
                // form of the same error to onLoadDataError.
                if (mViewI != null) {
                    mViewI.toast(e.getMessage());
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(RespShowBankCard data) {
                // Only flag 1 counts as success; the list is delivered before onLoadDataSuccess is
                // called. Any other flag shows the server's message and ends the load.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.getMuseBrankSuccee(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                        mViewI.onLoadFinish();
                    }
                }
            }
        });
    }

    @Override
    public void saveWithdraw(String mbanId, String price) {
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(Api.saveWithdraw(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mbanId, price), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Unlike getMuseBrank's error path, no raw-message toast is shown; only
                // onLoadDataError receives the processed error.
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(TempResponse data) {
                // Flag 1 hands the response to saveWithdrawSuccee and nothing else; no load hook
                // is called on this path.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.saveWithdrawSuccee(data);
                    }
                } else {
                    // A non-1 flag only toasts the message; onLoadFinish is not called here,
                    // unlike the list request.
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }
            }
        });
    }
}
