/*
 * Sends the two remote requests behind ActCertifiedHost: anchor application status and wallet
 * balance. Each request is signed with the stored user id, password and online tag from
 * TempLoginConfig. Results come back through ViewCertifiedHostI. A flag of 1 routes the body to
 * the matching success method, any other flag shows the server message as a toast, and transport
 * errors pass through ExceptionEngine to showConntectError. The two requests are independent and
 * may finish in either order.
 */
package com.code.clkj.menggong.fragment.comHome.comCertifiedAnchor;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespGetAchorApplyStatus;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 认证主播: 申请状态和钱包余额
 */
public class PreCertifiedHostImpl implements PreCertifiedHostI {
    /**
     * Every callback checks this for null before using it, so a presenter built without a view
     * still sends requests but reports nothing.
     */
    private ViewCertifiedHostI mViewI;

    public PreCertifiedHostImpl(ViewCertifiedHostI viewI) {
        mViewI = viewI;
    }

    @Override
    public void getAchorApplyStatus() {
        if (mViewI != null) {
            // The dialog is opened before the call and closed in both onCompleted and onError, so
            // it is hidden on the failure path as well as the normal one.
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getAchorApplyStatus(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag()),
                new TempRemoteApiFactory.OnCallBack<RespGetAchorApplyStatus>() {
                    @Override
                    public void onSucceed(RespGetAchorApplyStatus data) {
                        if (mViewI == null) {
                            return;
                        }
                        if (data.getFlag() == 1) {
                            mViewI.getAchorApplyStatusSuccess(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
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

    @Override
    public void getMuseEpurse() {
        // Unlike the status request, this one shows no progress dialog, which is why its
        // onCompleted is empty.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getMuseEpurse(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag()),
                new TempRemoteApiFactory.OnCallBack<RespCheckBalance>() {
                    @Override
                    public void onSucceed(RespCheckBalance data) {
                        if (mViewI == null) {
                            return;
                        }
                        if (data.getFlag() == 1) {
                            mViewI.getMuseEpurseSuccess(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
