/*
 * View contract for the order list: it receives a page of orders, a single order detail and the
 * result of an order status save, and inherits the shared BaseLViewI loading callbacks.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder.myOrder;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.bean.OrderDetail;
import com.code.clkj.menggong.response.RespGetMuseOrderBuy;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * description：我的订单视图
 */
public interface ViewActMyOrderActivityI extends BaseLViewI {
    void getMuseOrderBuySuccess(RespGetMuseOrderBuy response);

    void getOrderDetailSuccess(OrderDetail response);

    void saveOrderStatusSuccess(TempResponse response);

}
