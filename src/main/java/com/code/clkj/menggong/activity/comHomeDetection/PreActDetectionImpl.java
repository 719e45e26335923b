/*
 * Presenter for the check booking screen, reporting to the ViewActDetectionI passed to its
 * constructor. Each method sends one request through TempRemoteApiFactory and routes the result: a
 * flag of 1 calls the matching success hook, other flags toast the server message except in the
 * check list, which drops them, and a thrown error goes through ExceptionEngine to
 * showConntectError. Only saveCheckReserve adds the stored login id, password and online tag from
 * TempLoginConfig, and only it dismisses a progress dialog when the call ends.
 */
package com.code.clkj.menggong.activity.comHomeDetection;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespgetCheckList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActDetectionImpl implements PreActDetectionI {

    /**
     * The view the callbacks report to; set once in the constructor.
     */
    private ViewActDetectionI mViewI;

    public PreActDetectionImpl(ViewActDetectionI mViewI) {
        this.mViewI = mViewI;
    }


    @Override
    public void sendForgetCode(final String phone) {
        // A failed code request shows its message, and the countdown does not start.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).sendForgetCode(phone), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // Only a flag of 1 counts as accepted; the view then starts its resend countdown.
                if (data.getFlag() != 1) {
                    mViewI.toast(data.getMsg());
                } else {
                    if (mViewI != null)
                        mViewI.sendForgetCodeSuccess(data);
                }
            }

            // No progress dialog is shown for this request, so there is nothing to close.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null)
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
            }
        });
    }

    @Override
    public void getCheckList() {
        // Takes no arguments: the list is requested without any login data.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getCheckList(), new TempRemoteApiFactory.OnCallBack<RespgetCheckList>() {
            @Override
            public void onSucceed(RespgetCheckList data) {
                // A refused list or a failure leaves the view's dataList as it was; a failure shows
                // its message.
                if (data.getFlag() == 1 && mViewI != null)
                    mViewI.getCheckListSuccess(data);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null)
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
            }
        });
    }


    @Override
    public void saveCheckReserve(String mucrCkId, String mucrBeginTime, String mucrEndTime, String code, String mucrPhone) {
        // The first three arguments come from the saved login state; the rest are the chosen check
        // point id, begin and end time, code and phone, in that order.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveCheckReserve(
                TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(),
                TempLoginConfig.sf_getOnlineTag(),
                mucrCkId, mucrBeginTime, mucrEndTime, code, mucrPhone), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // A flag other than 1 shows the server's message.
                if (data.getFlag() == 1 && mViewI != null)
                    mViewI.saveCheckReserveSuccess(data);
                else if (mViewI != null)
                    mViewI.toast(data.getMsg());
            }

            // Closes the progress dialog when the call finishes; onError closes it too, so the
            // error path does not rely on this callback.
            @Override
            public void onCompleted() {
                if (mViewI != null)
                    mViewI.disPro();
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
