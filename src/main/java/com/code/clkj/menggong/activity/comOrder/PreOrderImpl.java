/*
 * Sends the order confirmation and order submission requests through TempRemoteApiFactory and
 * routes each result to the ViewOrderI passed to the constructor. Both calls create a new
 * TempAction proxy per request and keep no state besides the view. Only flag 1 counts as success
 * and forwards the typed response; any other flag, or a transport error, ends as a toast.
 */
package com.code.clkj.menggong.activity.comOrder;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespSaveMallOrder;
import com.code.clkj.menggong.response.RespToConfirmOrder;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * toConfirmOrder sends credentials read from TempLoginConfig, saveMallOrder the ones it is passed;
 * the view is null-checked in every callback.
 */
public class PreOrderImpl implements PreOrderI {
    /**
     * Set only by the constructor and read by every callback.
     */
    private ViewOrderI mViewI;

    public PreOrderImpl(ViewOrderI viewOrderI) {
        this.mViewI = viewOrderI;
    }

    @Override
    public void toConfirmOrder(String mgooId, String modeNum) {
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(Api.toConfirmOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mgooId, modeNum), new TempRemoteApiFactory.OnCallBack<RespToConfirmOrder>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are reduced by ExceptionEngine to a message and shown as a toast; no
                // other view method is called.
                if (mViewI != null)
                    mViewI.toast(ExceptionEngine.handleException(e).message);
            }

            @Override
            public void onSucceed(RespToConfirmOrder data) {
                // Only flag 1 delivers the confirmation data; other flags show the server message
                // instead.
                if (data.getFlag() == 1) {
                    if (mViewI != null)
                        mViewI.toConfirmOrderSuccess(data);
                } else {
                    if (mViewI != null)
                        mViewI.toast(data.getMsg());
                }
            }
        });
    }


    @Override
    public void saveMallOrder(String museId, String musePassword, String mgooId, String modeNum, String maorAddressId, String mordRemark) {
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        // All six arguments are passed to TempAction.saveMallOrder unchanged and in the same
        // order; none is checked for empty or null here.
        TempRemoteApiFactory.executeMethod(Api.saveMallOrder(museId, musePassword, mgooId, modeNum, maorAddressId, mordRemark), new TempRemoteApiFactory.OnCallBack<RespSaveMallOrder>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null)
                    mViewI.toast(ExceptionEngine.handleException(e).message);
            }

            @Override
            public void onSucceed(RespSaveMallOrder data) {
                // Flag 1 hands the saved order response to saveMallOrderSuccess; any other flag is
                // reported only as a toast of its message.
                if (data.getFlag() == 1) {
                    if (mViewI != null)
                        mViewI.saveMallOrderSuccess(data);
                } else {
                    if (mViewI != null)
                        mViewI.toast(data.getMsg());
                }
            }
        });
    }
}
