/*
 * Data model for a page of saved delivery addresses: result.source holds the records and
 * result.size the total, as a string that needs converting before any numeric use.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 收货地址分页
public class RespActAddress extends TempResponse {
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

        /**
         * Every field, including msadIsDefault, is kept as a string, so the default flag has to be
         * compared as text.
         */
        public static class SourceBean {
            private String msadId;
            private String msadReceiverName;
            private String msadMobileNo;
            private String msadAddrName;
            private String msadAddr;
            private String msadIsDefault;

            public String getMsadId() {
                return msadId;
            }

            public String getMsadReceiverName() {
                return msadReceiverName;
            }

            public String getMsadMobileNo() {
                return msadMobileNo;
            }

            public String getMsadAddrName() {
                return msadAddrName;
            }

            public String getMsadAddr() {
                return msadAddr;
            }

            public String getMsadIsDefault() {
                return msadIsDefault;
            }
        }
    }
}
