/*
 * Read-only model of the order confirmation result: one object, not a list, that joins an address
 * block with a single goods line and its totals. Gson fills the fields by name, every value is a
 * String, and a missing key leaves null.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// 确认订单: 默认地址 + 商品
public class RespToConfirmOrder extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String maorAddressId;
        private String receiverName;
        private String mobileNo;
        private String address;
        private String mgooId;
        private String mgooName;
        private String mgooImage;
        /**
         * Prices are text; Util.getMoney rounds them half-up to two decimals and returns "0.00"
         * for null or blank input.
         */
        private String discountPrice;
        /**
         * A count as text; TempDataUtils.string2Int gives 0 on bad input.
         */
        private String modeNum;
        private String totalPrice;

        public String getMaorAddressId() {
            return maorAddressId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getAddress() {
            return address;
        }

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

        public String getModeNum() {
            return modeNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
