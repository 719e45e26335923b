/*
 * Presenter contract for submitting an order comment along with the user's credentials.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder.comMyOrderEvaluate;

public interface PreMyOrderEvaluateI {
    void saveMgooComment(String museId, String musePassword, String comment);
}
