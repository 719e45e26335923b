/*
 * Presenter that queries nearby live rooms and reports to the view given at construction.
 * queryRoomList passes every argument unchanged to TempAction.queryRoomList, runs it through
 * TempRemoteApiFactory and routes the response by its flag.
 */
package com.code.clkj.menggong.fragment.comNear.comNearLive;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespNearLive;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreNearLiveImpl implements PreNearLiveI {
    private ViewNearLiveI mViewI;
    public PreNearLiveImpl(ViewNearLiveI viewI) {
        this.mViewI = viewI;
    }


    @Override
    public void queryRoomList(Long museId, String startAge, String endAge, String sex, String lat, String lng, String page, String pagesize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryRoomList( museId,  startAge,  endAge,  sex,  lat,  lng,  page,  pagesize), new TempRemoteApiFactory.OnCallBack<RespNearLive>() {
            @Override
            public void onSucceed(RespNearLive data) {
                // A flag of 1 delivers the room list and ends loading; any other flag toasts the
                // server message and still ends loading, without calling queryRoomListSuccees.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                            mViewI.queryRoomListSuccees(data);
                            mViewI.onLoadDataSuccess();
                    }
                } else {
                    mViewI.toast(data.getMsg());
                    mViewI.onLoadDataSuccess();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              // A failed request only calls onLoadDataError; unlike the friends presenter, no
              // toast is shown here.
              if(mViewI != null){
                   mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });

    }
}
