/*
 * Presenter contract for a user's home page, covering three requests: fetching a page of dynamics,
 * deleting one dynamic by id, and saving a comment on a dynamic.
 */
package com.code.clkj.menggong.activity.comMyHomePage;

public interface PreMyhomePageI {
    void getMuseDynamicPage(String pageNo, String pageSize);
    void deleteMuseDynamic(String dynamicId);
    /**
     * The two reply ids identify the user and comment being replied to; all four values are passed
     * as strings.
     */
    void saveDynamicComment(String dynamicId,
                            String commentConnet,
                            String replyUserId,
                            String replyCommentId);
}
