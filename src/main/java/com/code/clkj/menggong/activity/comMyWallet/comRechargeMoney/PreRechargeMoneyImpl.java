/*
 * Saves an epurse order by sending the logged-in user's id and password from TempLoginConfig, plus
 * the price string, through the remote TempAction saveEpurseOrder call. TempRemoteApiFactory runs
 * the request and reports back through an OnCallBack, whose handlers pass the outcome to the view.
 * Flag 1 hands the typed response to saveEpurseOrderSuccess, another flag only toasts the server
 * message, and a thrown error dismisses progress and toasts the converted message.
 */
package com.code.clkj.menggong.activity.comMyWallet.comRechargeMoney;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespSaveEpurseOrder;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreRechargeMoneyImpl implements PreRechargeMoneyI{
    private ViewRechargeMoneyI mViewI;

    public PreRechargeMoneyImpl(ViewRechargeMoneyI mViewI){
        this.mViewI = mViewI;
    }

    @Override
    public void saveEpurseOrder(String payPrice) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .saveEpurseOrder(TempLoginConfig.sf_getSueid(),
                        TempLoginConfig.sf_getPwd(), payPrice), new TempRemoteApiFactory.OnCallBack<RespSaveEpurseOrder>() {
            @Override
            public void onSucceed(RespSaveEpurseOrder data) {
                // Flag 1 marks success; for example flag 0 skips the success callback and toasts
                // data.getMsg().
                if(data.getFlag() == 1){
                    if(mViewI != null){
                        mViewI.saveEpurseOrderSuccess(data);
                    }
                }else {
                    if(mViewI != null){
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both view calls are skipped when no view is attached.
                if(mViewI != null){
                    mViewI.disPro();
                    // Only the message field of the converted exception is shown.
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }
            }
        });
    }
}
