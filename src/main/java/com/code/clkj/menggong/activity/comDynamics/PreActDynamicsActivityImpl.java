/*
 * Presenter that posts a new dynamic through the remote API and reports to a
 * ViewActDynamicsActivityI. It shows a progress dialog before sending. A response with flag 1 goes
 * to saveDynamicSucess, and any other flag toasts the server message. The dialog is dismissed in
 * onCompleted, or in onError, which also toasts the converted error message.
 */
package com.code.clkj.menggong.activity.comDynamics;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespSaveDynamic;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActDynamicsActivityImpl implements PreActDynamicsActivityI {

    private ViewActDynamicsActivityI mViewI;

    public PreActDynamicsActivityImpl(ViewActDynamicsActivityI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void saveDynamic(String dyMuseId, String dyMusePassword, String dyContent, String dyUrlVideo) {
        if (mViewI != null)
            mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveDynamic(dyMuseId, dyMusePassword, dyContent, dyUrlVideo), new TempRemoteApiFactory.OnCallBack<RespSaveDynamic>() {
            @Override
            public void onSucceed(RespSaveDynamic data) {
                if (data.getFlag() != 1) {
                    if (mViewI != null)
                        mViewI.toast(data.getMsg());
                } else {
                    if (mViewI != null)
                        mViewI.saveDynamicSucess(data);
                }
            }

            @Override
            public void onCompleted() {
                if (mViewI != null)
                    mViewI.disPro();
            }

            @Override
            public void onError(Throwable e) {
                // The error path dismisses the dialog itself rather than waiting for onCompleted.
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }

            }
        });

    }
}
