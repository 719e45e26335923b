/*
 * Sends the queryCanLivingRoom request through TempRemoteApiFactory and passes the outcome to a
 * ViewqueryCanLivingRoomI. A reply with flag 1 goes whole to the view's queryCanLivingRoom. Other
 * flags and request errors are handled alike: progress is dismissed and a message is toasted. Each
 * reply therefore ends either in the view's result callback or in a toast.
 */
package com.code.clkj.menggong.activity.comLiveApply.comAuthenticationState;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespQueryCanLivingRoom;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PrequeryCanLivingRoomImpl implements PrequeryCanLivingRoomI {
    /**
     * May be null, and every callback checks it first, so a presenter built with null still sends
     * the request but reports nothing.
     */
    private ViewqueryCanLivingRoomI mViewI;

    public PrequeryCanLivingRoomImpl(ViewqueryCanLivingRoomI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryCanLivingRoom() {
        // Sends the stored user id and password plus the sf_getlat and sf_getlng values, all read
        // when the call is made.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryCanLivingRoom(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),TempLoginConfig.sf_getlat(),TempLoginConfig.sf_getlng()),
                new TempRemoteApiFactory.OnCallBack<RespQueryCanLivingRoom>() {
                    @Override
                    public void onSucceed(RespQueryCanLivingRoom data) {
                        // Only flag 1 reaches the view; any other flag dismisses progress and shows
                        // the server's message, as onError does.
                        if (data.getFlag()==1 && mViewI != null) {
                            mViewI.queryCanLivingRoom(data);
                        } else if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.toast(data.getMsg());
                        }
                    }

                    // Nothing happens here, and the flag-1 branch never calls disPro, so the view
                    // must stop its own progress indicator in queryCanLivingRoom.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.disPro();
                            // ExceptionEngine turns the throwable into a result whose message
                            // field is the text shown.
                            mViewI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }
}
