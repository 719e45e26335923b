/*
 * Drives the forgotten payment password screen. Both requests, sending a code to a mobile number
 * and submitting the code with a new password, go through the private execute method. A boolean
 * passed with each observable picks which success callback the view receives. Errors and flags
 * other than 1 are handled the same way for both requests.
 */
package com.code.clkj.menggong.activity.comHomepassword.comForgetPayPassWord;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import rx.Observable;

/**
 * 忘记支付密码: 发送验证码, 设置新支付密码
 */
public class PreForgetPayPassWordImpl implements PreForgetPayPassWordI {
    private ViewForgetPayPassWordI mViewI;

    public PreForgetPayPassWordImpl(ViewForgetPayPassWordI viewI) {
        mViewI = viewI;
    }

    @Override
    public void sendForgetCode(String mobile) {
        // Only the mobile number is sent here; no stored login credentials go with the code
        // request.
        execute(TempRemoteApiFactory.createRemoteApi(TempAction.class).sendForgetCode(mobile), true);
    }

    @Override
    public void forgetUserPayPwd(String mobile, String code, String musePwd) {
        // The reset request adds the stored user id, login password and online tag before the
        // mobile number, code and new password.
        execute(TempRemoteApiFactory.createRemoteApi(TempAction.class).forgetUserPayPwd(TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), mobile, code, musePwd), false);
    }

    /**
     * When isCode is true, a flag-1 reply goes to sendForgetPayPwdCodeSuccess; when false, it goes
     * to forgetUserPayPwdSuccee. For example, sendForgetCode passes true, so its success starts
     * the view's countdown.
     */
    private void execute(Observable<TempResponse> observable, final boolean isCode) {
        TempRemoteApiFactory.executeMethod(observable, new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (mViewI != null) {
                    // The dialog is dismissed before branching, so it closes on every reply
                    // whatever the flag.
                    mViewI.disPro();
                    if (data.getFlag() != 1) {
                        mViewI.toast(data.getMsg());
                    } else if (isCode) {
                        mViewI.sendForgetPayPwdCodeSuccess(data);
                    } else {
                        mViewI.forgetUserPayPwdSuccee(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
