/*
 * Comment list model: result is a bare list whose entries pair a nickname with content text, both
 * Strings set by Gson and null when absent.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 直播间评论
public class RoomComment extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String museNickName;
        private String rcomContent;

        public String getMuseNickName() {
            return museNickName;
        }

        public String getRcomContent() {
            return rcomContent;
        }
    }
}
