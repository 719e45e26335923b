/*
 * Presenter that loads two paged lists, friends and the user's own users, through the remote
 * TempAction API and passes each outcome to the view given to the constructor. Both methods hand
 * the call to TempRemoteApiFactory.executeMethod and react in an anonymous callback that skips the
 * view when mViewI is null.
 */
package com.code.clkj.menggong.fragment.comNear.comMyFriends;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespMyFriendsList;
import com.code.clkj.menggong.response.RespMyuserList;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreMyFriendsImpl implements PreMyFriendsI {
    @Override
    public void getMuseFriend(String museId, String musePassword, String page, String pageSize) {
        // The museId and musePassword arguments are not sent; the id and password are read from
        // TempLoginConfig at call time, so only page and pageSize come from the caller.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getMuseFriend(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), page, pageSize), new TempRemoteApiFactory.OnCallBack<RespMyFriendsList>() {
            @Override
            public void onSucceed(RespMyFriendsList data) {
                // A flag of 1 delivers the list and then ends loading; any other flag only toasts
                // the server message, without calling onLoadDataSuccess.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.getMuseFriendSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    // handleException runs twice, once for the toast text and once for the object
                    // passed to onLoadDataError.
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void mySpreadList(String museId, String musePassword, String page, String pageSize) {
        // Credentials again come from TempLoginConfig, not from the museId and musePassword
        // arguments.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).mySpreadList(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), page, pageSize), new TempRemoteApiFactory.OnCallBack<RespMyuserList>() {
            @Override
            public void onSucceed(RespMyuserList data) {
                // Unlike getMuseFriend, another flag shows no message but still calls
                // onLoadDataSuccess, ending loading without new data.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.mySpreadListSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.onLoadDataSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Assigned only in the constructor and read by every callback.
     */
    private ViewMyFriendsI mViewI;

    public PreMyFriendsImpl(ViewMyFriendsI viewI) {
        this.mViewI = viewI;
    }
}
