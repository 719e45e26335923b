/*
 * Presenter for the gift-balance screen: it sends the balance query and the wallet transfer, and
 * turns each reply into a view call. A flag of 1 goes to the matching success method, and any
 * other flag shows the server's message. Both requests share the CallBack base below, so they
 * finish and fail in the same way.
 */
package com.code.clkj.menggong.activity.comLiveMyGift;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespSaveEpurse;
import com.code.clkj.menggong.response.RespgetGiftBalance;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 礼物结算: 查询礼物余额, 全部转入钱包
 */
public class PreMyGiftExchangeActivityImpl implements PreMyGiftExchangeActivityI {
    /**
     * No callback here checks this for null, so the view must stay set while a request is running.
     */
    private ViewMyGiftExchangeActivityI mViewI;

    public PreMyGiftExchangeActivityImpl(ViewMyGiftExchangeActivityI view) {
        this.mViewI = view;
    }

    @Override
    public void getGiftBalance(String museId, String musePassword, String moexOlineTag) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .getGiftBalance(museId, musePassword, moexOlineTag), new CallBack<RespgetGiftBalance>() {
            @Override
            public void onSucceed(RespgetGiftBalance data) {
                if (data.getFlag() == 1) {
                    mViewI.getGiftBalanceSuccess(data);
                } else {
                    mViewI.toast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void saveEpurse(String museId, String musePassword, String moexOlineTag) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .saveEpurse(museId, musePassword, moexOlineTag), new CallBack<RespSaveEpurse>() {
            @Override
            public void onSucceed(RespSaveEpurse data) {
                if (data.getFlag() == 1) {
                    mViewI.saveEpurseSuccess(data);
                } else {
                    mViewI.toast(data.getMsg());
                }
            }
        });
    }

    /**
     * Supplies onCompleted and onError for both requests, so each anonymous subclass only has to
     * write onSucceed.
     */
    private abstract class CallBack<T> implements TempRemoteApiFactory.OnCallBack<T> {
        @Override
        public void onCompleted() {
            mViewI.onLoadFinish();
        }

        @Override
        public void onError(Throwable e) {
            // The dialog is closed before the error is shown; the activity's showConntectError
            // goes through toast, which calls disPro a second time.
            mViewI.disPro();
            mViewI.showConntectError(ExceptionEngine.handleException(e));
        }
    }
}
