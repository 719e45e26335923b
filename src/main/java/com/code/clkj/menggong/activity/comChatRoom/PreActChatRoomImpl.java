/*
 * Presenter that asks the remote API for one page of chat rooms near a longitude and latitude and
 * reports to a ViewActChatRoomI. A response with flag 1 goes to queryRoomListSuccees, any other
 * flag toasts the server message, and a thrown error is converted by ExceptionEngine and passed to
 * onLoadDataError.
 */
package com.code.clkj.menggong.activity.comChatRoom;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespCahtRoom;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActChatRoomImpl implements PreActChatRoomI {

    private ViewActChatRoomI mViewI;

    public PreActChatRoomImpl(ViewActChatRoomI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void queryseletChat(String longit, String latitude, String cPageNum, String cPageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).seletChat(longit, latitude, cPageNum, cPageSize), new TempRemoteApiFactory.OnCallBack<RespCahtRoom>() {
            @Override
            public void onSucceed(RespCahtRoom data) {
                // Any flag but 1 is a refusal; onLoadDataSuccess still runs in both branches, so
                // the view's load state ends either way.
                if (data.getFlag() != 1) {
                    mViewI.toast(data.getMsg());
                    mViewI.onLoadDataSuccess();
                } else {
                  if (mViewI!=null){
                      mViewI.queryRoomListSuccees(data);
                      mViewI.onLoadDataSuccess();
                  }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null)
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));

            }
        });
    }
}
