/*
 * Presenter for the live room. It sends the room, gift-list, balance, gift-order and red-packet
 * requests, and passes each reply, or null after a request error, to the one matching view method.
 * getMuseEpurse reads all three credentials from TempLoginConfig. gradRed takes only the password
 * from its caller and reads the rest. queryRoom and saveConsumOrder get their ids from their
 * arguments, and queryGiftList sends none. No onCompleted here does anything, so progress and
 * loading states are not handled by this class.
 */
package com.code.clkj.menggong.activity.comLookLive;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespConsumOrder;
import com.code.clkj.menggong.response.RespGiftList;
import com.code.clkj.menggong.response.RespGradRed;
import com.code.clkj.menggong.response.RespQueryRoom;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 直播间: 房间信息, 礼物, 余额, 送礼物, 抢红包。
 * The view interface has only the success callbacks, so each one gets the response whatever its flag
 * (the view checks the flag and shows the message), and null after a request error.
 */
public class PreActLookLiveDetailsImpl implements PreActLookLiveDetailsI {
    /**
     * Every callback checks this for null before calling it.
     */
    private ViewActLookLiveDetailsI mViewI;

    public PreActLookLiveDetailsImpl(ViewActLookLiveDetailsI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryRoom(String museId, String roomId) {
        // museId is whatever the caller passes; the activity passes the logged-in user's id, not
        // the anchor's.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryRoom(museId, roomId),
                new TempRemoteApiFactory.OnCallBack<RespQueryRoom>() {
                    @Override
                    public void onSucceed(RespQueryRoom data) {
                        if (mViewI != null) {
                            mViewI.queryRoomSuccess(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // A null here reaches the activity's ok check, which shows a fixed
                            // network-failure message instead of a server message.
                            mViewI.queryRoomSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void queryGiftList() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryGiftList(),
                new TempRemoteApiFactory.OnCallBack<RespGiftList>() {
                    @Override
                    public void onSucceed(RespGiftList data) {
                        if (mViewI != null) {
                            mViewI.queryGiftListSuccess(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.queryGiftListSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void getMuseEpurse() {
        // All three credentials are read when the call is made, so the refreshes after a gift or a
        // red packet use the same logged-in user.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getMuseEpurse(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag()),
                new TempRemoteApiFactory.OnCallBack<RespCheckBalance>() {
                    @Override
                    public void onSucceed(RespCheckBalance data) {
                        if (mViewI != null) {
                            mViewI.getMuseEpurseSuccess(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.getMuseEpurseSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void saveConsumOrder(String museId, String musePassword, String giftId, String number, String roomId) {
        // number is the quantity as the user typed it; it is sent unparsed together with the gift
        // id and the room id.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveConsumOrder(museId, musePassword, giftId, number, roomId),
                new TempRemoteApiFactory.OnCallBack<RespConsumOrder>() {
                    @Override
                    public void onSucceed(RespConsumOrder data) {
                        if (mViewI != null) {
                            mViewI.saveConsumOrderSucceess(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // With null, the activity shows its network message and skips the
                            // balance refresh.
                            mViewI.saveConsumOrderSucceess(null);
                        }
                    }
                });
    }

    @Override
    public void gradRed(String musePassword) {
        // The password comes from the caller while the user id and the online tag are read here;
        // the activity passes TempLoginConfig's password, so all three belong to the same login.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .gradRed(TempLoginConfig.sf_getSueid(), musePassword, TempLoginConfig.sf_getOnlineTag()),
                new TempRemoteApiFactory.OnCallBack<RespGradRed>() {
                    @Override
                    public void onSucceed(RespGradRed data) {
                        if (mViewI != null) {
                            mViewI.gradRedSuccess(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // With null, the activity shows its network message and opens no
                            // red-packet screen.
                            mViewI.gradRedSuccess(null);
                        }
                    }
                });
    }
}
