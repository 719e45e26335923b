/*
 * Holds one page of the buyer's orders: result.source carries the orders on this page, and
 * result.size a count kept as text. Each SourceBean flattens an order together with its goods: id,
 * number, status, image, name, prices and quantities.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 我买的订单分页
public class RespGetMuseOrderBuy extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<SourceBean> source;
        /**
         * Kept as text, so parse it before arithmetic; Integer.parseInt throws on a null or
         * non-digit value.
         */
        private String size;

        public List<SourceBean> getSource() {
            return source;
        }

        public String getSize() {
            return size;
        }

        public static class SourceBean {
            private String mordId;
            private String mordNo;
            private String image;
            private String mordStatus;
            private String mgooName;
            /**
             * discountPrice and peice are both strings, so compare or sum them only after parsing.
             */
            private String discountPrice;
            private String peice;
            private String stockNum;
            private String goodsNum;

            public String getMordId() {
                return mordId;
            }

            public String getMordNo() {
                return mordNo;
            }

            public String getImage() {
                return image;
            }

            public String getMordStatus() {
                return mordStatus;
            }

            public String getMgooName() {
                return mgooName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getPeice() {
                return peice;
            }

            public String getStockNum() {
                return stockNum;
            }

            public String getGoodsNum() {
                return goodsNum;
            }
        }
    }
}
