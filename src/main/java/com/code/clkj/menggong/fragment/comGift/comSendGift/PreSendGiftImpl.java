/*
 * Presenter that fetches sent-gift records and routes the outcome to a ViewSendGiftI. It builds a
 * TempAction remote call from the stored login id, password and online tag plus the caller's
 * offset. It then hands that call to TempRemoteApiFactory with a callback that reports the
 * flag-checked success path or a converted error.
 */
package com.code.clkj.menggong.fragment.comGift.comSendGift;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespSendGift;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreSendGiftImpl implements PreSendGiftI{

    /**
     * The view that receives every callback; it is set once in the constructor.
     */
    private ViewSendGiftI mViewI;

    public PreSendGiftImpl(ViewSendGiftI viewI) {

        this.mViewI = viewI;
    }

    @Override
    public void getGiftRecordOut(String giftoffset) {

        // Credentials are read from TempLoginConfig on each call, so every request sends whatever
        // values are stored at that moment.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                .createRemoteApi(TempAction.class)
                .getGiftRecordOut(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPwd()
                ,TempLoginConfig.sf_getOnlineTag(),giftoffset),
                new TempRemoteApiFactory.OnCallBack<RespSendGift>() {
                    @Override
                    public void onSucceed(RespSendGift data) {
                        // Only flag 1 delivers data. Any other flag shows the server's message and
                        // ends the load with no list passed on.
                        if (data.getFlag() == 1){
                            if (mViewI != null){
                                // Data is delivered before onLoadDataSuccess, so the view fills
                                // its list before its loading state changes.
                                mViewI.getGiftRecordOutSuccee(data);
                                mViewI.onLoadDataSuccess();}
                        }else{
                            //其他情况做特殊处理
                            mViewI.toast(data.getMsg());
                            mViewI.onLoadFinish();

                        }

                    }

                    // Left empty; onSucceed and onError already report every outcome to the view.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //错误返回也做分发处理
                        if (mViewI != null){
                            // Converts any Throwable into the ApiException type that the view
                            // interface expects.
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
