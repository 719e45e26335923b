/*
 * Loads one page of the signed-in user's addresses and reports the result to a list view. The
 * request carries the three TempLoginConfig values and the page number. Flag 1 passes the response
 * to addressListSuccee, and any other flag shows the add-address prompt. Both branches then call
 * onLoadDataSuccess, and onCompleted calls onLoadFinish.
 */
package com.code.clkj.menggong.activity.comAddress.comShowAddress;

import android.util.Log;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespActAddress;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * presenter层 实现
 */
public class PreActAddressImpl implements PreActAddressI {

    private ViewActAddressI mViewI;

    public PreActAddressImpl(ViewActAddressI viewI){
        mViewI = viewI;
    }

    @Override
    public void addressList(int Page) {

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                  .addressList(  TempLoginConfig.sf_getSueid(),
                       TempLoginConfig.sf_getPwd(),
                        TempLoginConfig.sf_getOnlineTag(), Page), new  TempRemoteApiFactory.OnCallBack<RespActAddress>() {
                   @Override
                    public void onSucceed(RespActAddress data) {
                        if(data.getFlag() == 1){
                            if (mViewI != null){
                               mViewI.addressListSuccee(data);
                               mViewI.onLoadDataSuccess();
                            }
                        }else{
                          // A flag other than 1 is treated as an empty list rather than an error,
                          // so the list still receives onLoadDataSuccess.
                          mViewI.showNoAddress("请添加地址");
                          mViewI.onLoadDataSuccess();
                        }
                  }

                  @Override
                  public void onCompleted() {
                    mViewI.onLoadFinish();
                  }

                   @Override
                    public void onError(Throwable e) {
                        if (mViewI != null){
                            // The error is logged under the addressList tag, then converted by
                            // ExceptionEngine for the view.
                            Log.i("addressList","onError: "+e.getMessage());
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }
               });


    }
}
