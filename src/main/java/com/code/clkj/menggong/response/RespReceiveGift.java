/*
 * Holds one page of gift records. Each entry has the gift name and icon, a number and a price, a
 * nickname and a creation time, and result.size gives a count as text.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 收到的礼物记录
public class RespReceiveGift extends TempResponse {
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
            private String rgbaName;
            private String rgbaIcon;
            private String number;
            /**
             * Quantity and price come as separate strings, so any total must be computed by the
             * caller after parsing both.
             */
            private String price;
            /**
             * The only person field is a nickname with no id, so a record cannot be linked back to
             * a user from here.
             */
            private String museNickName;
            private String createTime;

            public String getRgbaName() {
                return rgbaName;
            }

            public String getRgbaIcon() {
                return rgbaIcon;
            }

            public String getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
            }

            public String getMuseNickName() {
                return museNickName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
