/*
 * Saves a bank card by sending the logged-in user's id and password from TempLoginConfig, plus the
 * card details, through the remote TempAction saveMuseBrank call. TempRemoteApiFactory runs the
 * request and reports back through an OnCallBack, whose handlers pass the result to the view. Flag
 * 1 goes to saveMuseBrankSuccess, any other flag and any thrown error dismiss progress and show a
 * message.
 */
package com.code.clkj.menggong.activity.comMyWallet.comAddBankCard;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreAddBankCardImpl implements PreAddBankCardI{
    /**
     * May be null; every callback checks it before use, so a null view makes each result a no-op.
     */
    private ViewAddBankCardI mViewI;

    public PreAddBankCardImpl(ViewAddBankCardI mViewI){
        this.mViewI = mViewI;
    }

    @Override
    public void saveMuseBrank(String bankName, String cardNo, String memberName) {
        // Credentials are read at call time, so each request uses whichever login is current then.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .saveMuseBrank(TempLoginConfig.sf_getSueid(),
                        TempLoginConfig.sf_getPwd(),
                        bankName, cardNo, memberName), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // Flag 1 marks success; any other flag dismisses progress and shows the server's
                // message.
                if(data.getFlag() == 1){
                    if(mViewI != null){
                        mViewI.saveMuseBrankSuccess(data);
                    }
                }else {
                    if(mViewI != null){
                        mViewI.disPro();
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            // Nothing runs on completion; success and failure are fully handled in the other two
            // callbacks.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are converted by ExceptionEngine before being passed to
                // showConntectError.
                if(mViewI != null){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
