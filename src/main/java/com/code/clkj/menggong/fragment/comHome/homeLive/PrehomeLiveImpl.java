/*
 * Fetches two server responses, queryRoomIndex and getAverPage, and hands each to the
 * ViewhomeLiveI given at construction. Each method builds a TempAction call through
 * TempRemoteApiFactory and receives the result in an OnCallBack. The view's success method is
 * called in every outcome: with the data when the flag is 1, with the data plus a toast of its
 * message otherwise, and with null plus a toast on error, so the view must handle a null response.
 * Only getAverPage signals onLoadFinish on completion.
 */
package com.code.clkj.menggong.fragment.comHome.homeLive;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetAverPage;
import com.code.clkj.menggong.response.RespQueryRoomIndex;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PrehomeLiveImpl implements PrehomeLiveI {
    /**
     * May be null; every callback checks it before use, so a null view silently drops results.
     */
    private ViewhomeLiveI mViewI;
    public PrehomeLiveImpl(ViewhomeLiveI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryRoomIndex() {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryRoomIndex(),
                new TempRemoteApiFactory.OnCallBack<RespQueryRoomIndex>() {
                    @Override
                    public void onSucceed(RespQueryRoomIndex data) {
                        // Flag 1 marks success; any other flag still passes the data on but also
                        // shows the server's message.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.queryRoomIndexSuccess(data);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.queryRoomIndexSuccess(data);
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // Null tells the view the request failed; ExceptionEngine turns the
                            // throwable into a displayable message.
                            mViewI.queryRoomIndexSuccess(null);
                            mViewI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }

    @Override
    public void getAverPage() {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getAverPage(),
                new TempRemoteApiFactory.OnCallBack<RespGetAverPage>() {
                    @Override
                    public void onSucceed(RespGetAverPage data) {
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.getAverPageSuccess(data);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.getAverPageSuccess(data);
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }

                    // Only this request reports load finish; queryRoomIndex's onCompleted does
                    // nothing, so a caller waiting on onLoadFinish gets it from getAverPage alone.
                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.onLoadFinish();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.getAverPageSuccess(null);
                            mViewI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }
}
