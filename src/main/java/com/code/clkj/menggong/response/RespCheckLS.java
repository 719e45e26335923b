/*
 * Data model for one page of wallet records, plus the total count as a string in result.size. Each
 * record holds an id, a direction, a price, content and a time.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 钱包流水, meloDirection "1" 收入
public class RespCheckLS extends TempResponse {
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
            private String meloId;
            /**
             * A string flag that must be compared as text; the class comment describes only the
             * "1" case.
             */
            private String meloDirection;
            private String meloPrice;
            private String meloContent;
            private String meloTime;

            public String getMeloId() {
                return meloId;
            }

            public String getMeloDirection() {
                return meloDirection;
            }

            public String getMeloPrice() {
                return meloPrice;
            }

            public String getMeloContent() {
                return meloContent;
            }

            public String getMeloTime() {
                return meloTime;
            }
        }
    }
}
