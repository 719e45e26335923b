/*
 * Holds the help-question list. Here result is a bare array of entries, each with an id and a
 * title, with no paging wrapper and no total count.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 常见问题
public class RespGetHelpList extends TempResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String helpId;
        private String helpTitle;

        public String getHelpId() {
            return helpId;
        }

        public String getHelpTitle() {
            return helpTitle;
        }
    }
}
