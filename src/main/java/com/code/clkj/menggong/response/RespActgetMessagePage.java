/*
 * Data model for one page of messages: result.source holds the entries and result.size the total
 * count as a string.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 消息中心分页
public class RespActgetMessagePage extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<SourceBean> source;
        private String size;

        public List<SourceBean> getSource() {
            return source;
        }

        public String getSize() {
            return size;
        }

        public static class SourceBean {
            private String mesgId;
            private String mesgTitle;
            private String mesgContent;
            /**
             * The creation time is a plain string, so any sorting or formatting is left to
             * whatever displays it.
             */
            private String mesgCreateTime;

            public String getMesgId() {
                return mesgId;
            }

            public String getMesgTitle() {
                return mesgTitle;
            }

            public String getMesgContent() {
                return mesgContent;
            }

            public String getMesgCreateTime() {
                return mesgCreateTime;
            }
        }
    }
}
