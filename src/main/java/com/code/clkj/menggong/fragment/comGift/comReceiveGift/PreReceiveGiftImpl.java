/*
 * Requests one page of received-gift records using the stored login values and the given offset,
 * then reports to the view. A reply with flag 1 is delivered first and the page is then marked
 * loaded. Any other flag shows the server message and only ends the load, and a failure is turned
 * into an ApiException for the view.
 */
package com.code.clkj.menggong.fragment.comGift.comReceiveGift;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespReceiveGift;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreReceiveGiftImpl implements PreReceiveGiftI {

    private ViewReceiveGiftI mViewI;

    public PreReceiveGiftImpl(ViewReceiveGiftI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void getGiftRecordIn(String giftoffset) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                        .createRemoteApi(TempAction.class)
                        .getGiftRecordIn(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd()
                                , TempLoginConfig.sf_getOnlineTag(), giftoffset),
                new TempRemoteApiFactory.OnCallBack<RespReceiveGift>() {
                    @Override
                    public void onSucceed(RespReceiveGift data) {
                        // With a null view, replies are dropped.
                        if (mViewI == null) {
                            return;
                        }
                        // The data callback runs before onLoadDataSuccess so the view can still
                        // tell the requested page apart from the last loaded one.
                        if (data.getFlag() == 1) {
                            mViewI.getGiftRecordInSuccess(data);
                            mViewI.onLoadDataSuccess();
                        } else {
                            mViewI.toast(data.getMsg());
                            mViewI.onLoadFinish();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
