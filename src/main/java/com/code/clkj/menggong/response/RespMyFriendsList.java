/*
 * Holds one page of friends: result.source gives each friend's id, nickname, image and signature,
 * and result.size a count kept as text. The shape matches the follow-list reply field for field,
 * but it uses its own nested classes, so code written for one type does not accept the other.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 我的好友分页
public class RespMyFriendsList extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<SourceBean> source;
        /**
         * Parse before arithmetic; a null or non-numeric value makes Integer.parseInt throw.
         */
        private String size;

        public List<SourceBean> getSource() {
            return source;
        }

        public String getSize() {
            return size;
        }

        public static class SourceBean {
            private String museId;
            private String museNickName;
            private String museImage;
            private String museSignature;

            public String getMuseId() {
                return museId;
            }

            public String getMuseNickName() {
                return museNickName;
            }

            public String getMuseImage() {
                return museImage;
            }

            public String getMuseSignature() {
                return museSignature;
            }
        }
    }
}
