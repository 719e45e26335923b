/*
 * Sends the given longitude and latitude to the server along with the stored login credentials.
 * Only when the server answers with flag 1 does it write the same pair into local login config and
 * notify the view. Any other flag shows the server message. A failed request hides the progress
 * dialog and shows a connection error.
 */
package com.code.clkj.menggong.activity.comHome.comSaveLatLng;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 保存位置经纬度, 成功后存入本地(sf_getlng/sf_getlat)
 */
public class PreSaveLatLngImpl implements PreSaveLatLngI {

    /**
     * View callbacks. This may be null, so every callback checks it before use.
     */
    private ViewSaveLatLngI mViewI;

    public PreSaveLatLngImpl(ViewSaveLatLngI viewI) {
        mViewI = viewI;
    }

    @Override
    public void saveLatLng(final String longitude, final String latitude) {
        TempAction apiAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(apiAction.saveLatLng(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),
                TempLoginConfig.sf_getOnlineTag(), longitude, latitude), new TempRemoteApiFactory.OnCallBack<TempResponse>() {

            @Override
            public void onSucceed(TempResponse dataInfo) {
                // The local save sits inside the flag-1 branch, so the stored pair changes only
                // after the server has accepted it.
                if (dataInfo.getFlag() == 1) {
                    TempLoginConfig.sf_saveLatLng(longitude, latitude);
                    if (mViewI != null) {
                        mViewI.saveLatLngSuccess(dataInfo);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(dataInfo.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    // This presenter never opens a progress dialog itself; disPro here only closes
                    // one the view may have opened before calling saveLatLng.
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
