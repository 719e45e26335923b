/*
 * Comment-list response that reuses RespGetynamicPage's CommentsBean, so comments fetched here and
 * comments inside a post page share one type.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 一条动态的评论
public class RespCommentList extends TempResponse {
    private List<RespGetynamicPage.ResultBean.BeanBean.SourceBean.CommentsBean> result;

    public List<RespGetynamicPage.ResultBean.BeanBean.SourceBean.CommentsBean> getResult() {
        return result;
    }
}
