/*
 * Maps only the member block of its reply: result.member gives one user's id and nickname, and no
 * other part of the payload is kept.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// 房间主播
public class RespGetRoomDynamicPage extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Stays null when the payload has no member object, so guard before calling its getters.
         */
        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        public static class MemberBean {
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
