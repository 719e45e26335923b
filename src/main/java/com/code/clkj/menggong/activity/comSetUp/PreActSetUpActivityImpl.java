/*
 * Runs two server requests for the settings screen, updateLoginById and contactInformation, and
 * reports each outcome to the view passed to the constructor. In both calls a response flag of 1
 * counts as success. Any other flag shows the server's message through toast. Transport errors are
 * mapped by ExceptionEngine.handleException and passed to showConntectError. Only updateLoginById
 * shows and hides a progress dialog.
 */
package com.code.clkj.menggong.activity.comSetUp;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespActPhone;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 设置: 退出登录, 客服电话
 */
public class PreActSetUpActivityImpl implements PreActSetUpActivityI {
    /**
     * Set once in the constructor. Every callback checks it for null and drops the result when it
     * is null.
     */
    private ViewActSetUpActivityI mViewI;

    public PreActSetUpActivityImpl(ViewActSetUpActivityI viewI) {
        mViewI = viewI;
    }

    @Override
    public void updateLoginById(String sueid, String pwd, String onlineTag) {
        // Shown before the request starts. Both callback paths, success and error, hide it again
        // through disPro before reporting.
        mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .updateLoginById(sueid, pwd, onlineTag), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (mViewI != null) {
                    mViewI.disPro();
                    // Only flag 1 counts as success. Any other value, even with data present, is
                    // reported as a message.
                    if (data.getFlag() == 1) {
                        mViewI.updateLoginByIdSuccess(data);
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

    @Override
    public void contactInformation() {
        // No progress dialog is shown for this request, so its callbacks never call disPro.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .contactInformation(), new TempRemoteApiFactory.OnCallBack<RespActPhone>() {
            @Override
            public void onSucceed(RespActPhone data) {
                if (mViewI != null) {
                    if (data.getFlag() == 1) {
                        // The whole response is passed on; the view reads the contact details from
                        // it.
                        mViewI.contactInformationSuccee(data);
                    } else {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
