/*
 * View callback that receives the raw TempResponse after an order comment is saved.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder.comMyOrderEvaluate;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * description：评价订单视图
 */
public interface ViewMyOrderEvaluateI extends BaseViewI {
    void saveMgooCommentSuccess(TempResponse tempResponse);
}
