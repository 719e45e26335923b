/*
 * Fetches search results from the remote API for a key and a page and reports the outcome to the
 * search screen through ViewActSearchI. A response with flag 1 passes its data on, and any other
 * flag shows the response message instead. Transport failures are converted by ExceptionEngine
 * before they are reported, and the end of the call is reported separately through onLoadFinish.
 */
package com.code.clkj.menggong.activity.comSearch;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetSearchByKey;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActSearchImpl implements PreActSearchI {

    private ViewActSearchI mViewI;

    public PreActSearchImpl(ViewActSearchI iview) {
        mViewI = iview;
    }

    @Override
    public void getSearchByKey(String key, String currentPage, String pageSize) {

        TempRemoteApiFactory
                .executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                                .getSearchByKey(key,currentPage,pageSize),
                        new TempRemoteApiFactory.OnCallBack<RespGetSearchByKey>() {
                            @Override
                            public void onSucceed(RespGetSearchByKey data) {
                                // The data is handed to the view before onLoadDataSuccess, so the
                                // list already holds the new page when its loading state is
                                // updated.
                                if (data.getFlag() == 1) {
                                    if (mViewI != null) {
                                        mViewI.getSearchByKeySuccess(data);
                                        mViewI.onLoadDataSuccess();
                                    }
                                } else {
                                    if (mViewI != null) {
                                        mViewI.toast(data.getMsg());
                                        // A flag other than 1 still ends with onLoadDataSuccess
                                        // after the message is shown; no data is passed on.
                                        mViewI.onLoadDataSuccess();
                                    }
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if (mViewI != null) {
                                    mViewI.onLoadFinish();
                                }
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
