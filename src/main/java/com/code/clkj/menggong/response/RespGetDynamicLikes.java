/*
 * Parsed reply listing the users who liked one post: result.list holds one entry per liker, with
 * an id and a nickname. Each post in RespGetynamicPage can cache one of these replies.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 点赞的人
public class RespGetDynamicLikes extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Nothing in this class assigns the list, so it stays null unless the reader fills it;
         * check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String museId;
            private String museNickName;

            public String getMuseId() {
                return museId;
            }

            public String getMuseNickName() {
                return museNickName;
            }
        }
    }
}
