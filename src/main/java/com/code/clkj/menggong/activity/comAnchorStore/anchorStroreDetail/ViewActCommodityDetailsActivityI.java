/*
 * View contract for the goods detail screen. It adds to BaseLViewI a way to dismiss progress, a
 * callback for loaded details and a callback for an order-confirmation response.
 */
package com.code.clkj.menggong.activity.comAnchorStore.anchorStroreDetail;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespQueryMallGoodsDetail;
import com.code.clkj.menggong.response.RespToConfirmOrder;

/**
 * 商品详情视图
 */
public interface ViewActCommodityDetailsActivityI extends BaseLViewI {
    void dismissPro();

    void queryMallGoodsDetailSuccess(RespQueryMallGoodsDetail data);

    void toConfirmOrderSuccess(RespToConfirmOrder data);
}
