/*
 * Response wrapper for a saved mall order. The ResultBean holds order fields as Strings plus one
 * nested MallGoodsBean with the goods name and price. Callers go response, then getResult(), then
 * getMallGoods() to reach the goods data, and each step can be null if it was never set. No
 * toString overrides exist at any level.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespSaveMallOrder extends TempResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Nested object stored by reference; getMallGoods returns this same instance, so edits to
         * it change the order bean too.
         */
        private MallGoodsBean mallGoods;
        private String maorAddressId;
        private String mordCreateTime;
        private String mordGoodId;
        /**
         * Quantity is held as a String, so any arithmetic, such as multiplying by mgooPrice, needs
         * parsing first.
         */
        private String mordGoodsNum;
        private String mordId;
        private String mordMemberId;
        private String mordNo;
        /**
         * A separate field from the nested mgooPrice; nothing here computes one from the other or
         * checks that they agree.
         */
        private String mordPrice;

        public MallGoodsBean getMallGoods() {
            return mallGoods;
        }

        public void setMallGoods(MallGoodsBean mallGoods) {
            this.mallGoods = mallGoods;
        }

        public String getMaorAddressId() {
            return maorAddressId;
        }

        public void setMaorAddressId(String maorAddressId) {
            this.maorAddressId = maorAddressId;
        }

        public String getMordCreateTime() {
            return mordCreateTime;
        }

        public void setMordCreateTime(String mordCreateTime) {
            this.mordCreateTime = mordCreateTime;
        }

        public String getMordGoodId() {
            return mordGoodId;
        }

        public void setMordGoodId(String mordGoodId) {
            this.mordGoodId = mordGoodId;
        }

        public String getMordGoodsNum() {
            return mordGoodsNum;
        }

        public void setMordGoodsNum(String mordGoodsNum) {
            this.mordGoodsNum = mordGoodsNum;
        }

        public String getMordId() {
            return mordId;
        }

        public void setMordId(String mordId) {
            this.mordId = mordId;
        }

        public String getMordMemberId() {
            return mordMemberId;
        }

        public void setMordMemberId(String mordMemberId) {
            this.mordMemberId = mordMemberId;
        }

        public String getMordNo() {
            return mordNo;
        }

        public void setMordNo(String mordNo) {
            this.mordNo = mordNo;
        }

        public String getMordPrice() {
            return mordPrice;
        }

        public void setMordPrice(String mordPrice) {
            this.mordPrice = mordPrice;
        }

        /**
         * Holds only two String values for the goods, with no id of its own; mordGoodId on the
         * enclosing bean is a separate field.
         */
        public static class MallGoodsBean {

            private String mgooName;
            /**
             * Text, like mordPrice, with no parsing or formatting applied.
             */
            private String mgooPrice;

            public String getMgooName() {
                return mgooName;
            }

            public void setMgooName(String mgooName) {
                this.mgooName = mgooName;
            }

            public String getMgooPrice() {
                return mgooPrice;
            }

            public void setMgooPrice(String mgooPrice) {
                this.mgooPrice = mgooPrice;
            }
        }
    }
}
