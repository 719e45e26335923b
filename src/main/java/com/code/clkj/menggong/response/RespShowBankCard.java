/*
 * Read-only model of a paged bank-card list deserialized by Gson: result wraps a source list of
 * rows plus a size string, and each row holds three strings read only through getters.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 我的银行卡分页
public class RespShowBankCard extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null rather than empty when the JSON omits the key.
         */
        private List<SourceBean> source;
        private String size;

        public List<SourceBean> getSource() {
            return source;
        }

        public String getSize() {
            return size;
        }

        public static class SourceBean {
            private String mbanId;
            private String mbanName;
            private String mbanCard;

            public String getMbanId() {
                return mbanId;
            }

            public String getMbanName() {
                return mbanName;
            }

            public String getMbanCard() {
                return mbanCard;
            }
        }
    }
}
