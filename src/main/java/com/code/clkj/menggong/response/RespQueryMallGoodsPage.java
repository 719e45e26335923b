/*
 * Holds one page of goods from a streamer's shop. Each entry has an id, name, image, both prices
 * and stock, and result.size gives a count as text. The entry fields match the detail reply's
 * goods record plus an image, and the same mgooId appears in both.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 主播店铺商品分页
public class RespQueryMallGoodsPage extends TempResponse {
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
            private String mgooId;
            private String mgooName;
            private String mgooImage;
            /**
             * Both prices are text, so parse each one separately and guard against null before
             * formatting.
             */
            private String discountPrice;
            private String mgooPrice;
            private String mgooStockNum;

            public String getMgooId() {
                return mgooId;
            }

            public String getMgooName() {
                return mgooName;
            }

            public String getMgooImage() {
                return mgooImage;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getMgooPrice() {
                return mgooPrice;
            }

            public String getMgooStockNum() {
                return mgooStockNum;
            }
        }
    }
}
