/*
 * View side of the comment page. It adds a callback for a loaded comment page to the load-state
 * and toast methods inherited from BaseLViewI.
 */
package com.code.clkj.menggong.activity.comAnchorStore.anchorStroreCommentDetail;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespQueryMgooCommentPage;

/**
 * 商品全部评论视图
 */
public interface ViewActCommentActivityI extends BaseLViewI {
    void queryMgooCommentPageSuccess(RespQueryMgooCommentPage data);
}
