/*
 * Loads one goods item's details and reports to the ViewActCommodityDetailsActivityI view. With a
 * flag of 1 the data goes to queryMallGoodsDetailSuccess, followed by onLoadDataSuccess. Any other
 * flag toasts the server message. Errors pass through ExceptionEngine to onLoadDataError, and
 * onCompleted calls onLoadFinish. Each callback is skipped when the view is null.
 */
package com.code.clkj.menggong.activity.comAnchorStore.anchorStroreDetail;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespQueryMallGoodsDetail;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 商品详情
 */
public class PreActCommodityDetailsActivityImpl implements PreActCommodityDetailsActivityI {
    private ViewActCommodityDetailsActivityI mViewI;

    public PreActCommodityDetailsActivityImpl(ViewActCommodityDetailsActivityI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryMallGoodsDetail(String goodId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryMallGoodsDetail(goodId),
                new TempRemoteApiFactory.OnCallBack<RespQueryMallGoodsDetail>() {
                    @Override
                    public void onSucceed(RespQueryMallGoodsDetail data) {
                        // The null check wraps both branches, so with no view the response is
                        // dropped entirely.
                        if (mViewI != null) {
                            if (data.getFlag() == 1) {
                                mViewI.queryMallGoodsDetailSuccess(data);
                                mViewI.onLoadDataSuccess();
                            } else {
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.onLoadFinish();
                        }
                    }
                });
    }
}
