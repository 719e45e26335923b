package com.code.clkj.menggong.activity.comLiveMyOrder.myOrder;

/**
 * description：我的订单视图业务
 */
public interface PreActMyOrderActivityI {
    //查询订单信息
    void getMuseOrderBuy(String museId, String musePassword, String moexOlineTag, String currentPage, String pageSize);
    //保存订单信息

    void saveOrderStatus(String museId, String musePassword, String mordId, String status, String type);

}
