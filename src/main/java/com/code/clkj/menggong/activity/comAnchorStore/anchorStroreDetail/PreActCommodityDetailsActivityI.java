/*
 * Declares the request that loads the full detail of a single goods item, given its id.
 */
package com.code.clkj.menggong.activity.comAnchorStore.anchorStroreDetail;

/**
 * 商品详情
 */
public interface PreActCommodityDetailsActivityI {
    void queryMallGoodsDetail(String goodId);
}
