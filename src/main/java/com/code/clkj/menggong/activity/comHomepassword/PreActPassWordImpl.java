/*
 * Asks the server whether the account has a payment password. The credentials come from the caller
 * rather than from login config. Flag 1 hands the response to isSetPayPwdSuccee, and other flags
 * toast the message. A failed call hides the progress dialog and shows a connection error.
 */
package com.code.clkj.menggong.activity.comHomepassword;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespActPassWord;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 密码管理: 是否已设置支付密码
 */
public class PreActPassWordImpl implements PreActPassWordI {
    private ViewActPassWordI mViewI;

    public PreActPassWordImpl(ViewActPassWordI viewI) {
        mViewI = viewI;
    }

    @Override
    public void isSetPayPwd(String sueid, String pwd, String onlineTag) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .isSetPayPwd(sueid, pwd, onlineTag), new TempRemoteApiFactory.OnCallBack<RespActPassWord>() {
            @Override
            public void onSucceed(RespActPassWord data) {
                if (mViewI != null) {
                    if (data.getFlag() == 1) {
                        mViewI.isSetPayPwdSuccee(data);
                    } else {
                        mViewI.toast(data.getMsg());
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
