/*
 * Presenter for the order list, which sends two remote requests through TempRemoteApiFactory and
 * passes each result to the view given at construction. getMuseOrderBuy fetches a page of orders,
 * and saveOrderStatus submits a status change for one order. In each onSucceed, a flag of 1 sends
 * the data to the view, and any other flag shows the server message as a toast. Every callback
 * returns early when the view reference is null, and onCompleted ends the loading state.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder.myOrder;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetMuseOrderBuy;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * description：我的订单视图业务实现类
 */
public class PreActMyOrderActivityImpl implements PreActMyOrderActivityI {

    /**
     * Set only by the constructor; each callback checks it for null before touching the view.
     */
    private ViewActMyOrderActivityI mViewI;

    public PreActMyOrderActivityImpl(ViewActMyOrderActivityI viewI) {
        mViewI = viewI;
    }

    //订单列表查询
    @Override
    public void getMuseOrderBuy(String museId, String musePassword, String moexOlineTag, String currentPage, String pageSize) {
        // The request comes from createRemoteApi on TempAction, and executeMethod runs it with the
        // callback; the five string arguments are passed on unchanged.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getMuseOrderBuy(museId, musePassword, moexOlineTag, currentPage, pageSize),
                new TempRemoteApiFactory.OnCallBack<RespGetMuseOrderBuy>() {
                    @Override
                    public void onSucceed(RespGetMuseOrderBuy data) {
                        // A flag of 1 means success. For example, a flag of 0 skips
                        // getMuseOrderBuySuccess and toasts data.getMsg(). Both branches still
                        // call onLoadDataSuccess, so the loading view is dismissed even when the
                        // server rejects the query.
                        if (data.getFlag() == 1) {
                            if (mViewI == null) {
                                return;
                            }
                            mViewI.getMuseOrderBuySuccess(data);
                            mViewI.onLoadDataSuccess();
                        } else {
                            if (mViewI == null) {
                                return;
                            }
                            mViewI.toast(data.getMsg());
                            mViewI.onLoadDataSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI == null) {
                            return;
                        }
                        mViewI.onLoadFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI == null) {
                            return;
                        }
                        // The mapped exception goes to the view's error state, then e is mapped a
                        // second time to get the toast text, so handleException runs twice for
                        // each failure.
                        mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        mViewI.toast(ExceptionEngine.handleException(e).message);
                    }
                });
    }

    //保存订单状态
    @Override
    public void saveOrderStatus(String museId, String musePassword, String mordId, String status, String type) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveOrderStatus(museId, musePassword, mordId, status, type),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // Unlike the order query, a flag other than 1 here only toasts the message
                        // without calling onLoadDataSuccess; loading then ends only through
                        // onCompleted or onError.
                        if (data.getFlag() == 1) {
                            if (mViewI == null) {
                                return;
                            }
                            mViewI.saveOrderStatusSuccess(data);
                            mViewI.onLoadDataSuccess();
                        } else {
                            if (mViewI == null) {
                                return;
                            }
                            mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI == null) {
                            return;
                        }
                        mViewI.onLoadFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI == null) {
                            return;
                        }
                        // A failed status save only ends loading and toasts the message; unlike
                        // the order query, it makes no onLoadDataError call.
                        mViewI.onLoadFinish();
                        mViewI.toast(ExceptionEngine.handleException(e).message);
                    }
                });
    }
}
