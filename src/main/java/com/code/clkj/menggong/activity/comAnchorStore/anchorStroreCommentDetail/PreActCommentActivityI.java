/*
 * Declares the request for one page of a goods item's comments, given the goods id, the page
 * number and the page size.
 */
package com.code.clkj.menggong.activity.comAnchorStore.anchorStroreCommentDetail;

/**
 * 商品全部评论
 */
public interface PreActCommentActivityI {
    void queryMgooCommentPage(String goodId, String currentPage, String pageSize);
}
