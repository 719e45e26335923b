/*
 * Response holder for an order's details: it extends TempResponse and carries one nested
 * ResultBean as its result. ResultBean keeps every field as a String, including prices, counts,
 * status and creation time, so callers must parse any numeric or time value themselves. The result
 * stays null until setResult assigns it, and getResult then returns null, so readers should check
 * it before use.
 */
package com.code.clkj.menggong.bean;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 订单详情响应bean
 * */
public class OrderDetail extends TempResponse{

    /**
     * Single result object; null until setResult is called.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an OrderDetail instance; it only stores
     * text values behind getters and setters.
     */
    public static class ResultBean {

        private String addrName;
        /**
         * Price kept as text; this class does no arithmetic, so its format is whatever the source
         * supplies.
         */
        private String discountPrice;
        private String goodId;
        private String goodImage;
        private String goodName;
        private String goodPrice;
        private String goodStockNum;
        private String mobileNo;
        /**
         * Creation time stays unparsed text; the bean applies no date format.
         */
        private String mordCreateTime;
        /**
         * Count stored as a String; parse it yourself (Integer.parseInt("2") gives 2) and guard
         * against null or non-numeric text.
         */
        private String mordGoodsNum;
        private String mordId;
        private String mordNo;
        /**
         * Text like discountPrice; no sum or check links it to goodPrice and the count.
         */
        private String mordPrice;
        private String mordRemark;
        /**
         * Status arrives as a raw String; this class maps no codes to meanings.
         */
        private String mordStatus;
        private String receiverName;

        public String getMordGoodsNum() {
            return mordGoodsNum;
        }

        public void setMordGoodsNum(String mordGoodsNum) {
            this.mordGoodsNum = mordGoodsNum;
        }

        public String getMordCreateTime() {
            return mordCreateTime;
        }

        public void setMordCreateTime(String mordCreateTime) {
            this.mordCreateTime = mordCreateTime;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getMordNo() {
            return mordNo;
        }

        public void setMordNo(String mordNo) {
            this.mordNo = mordNo;
        }

        public String getMordRemark() {
            return mordRemark;
        }

        public void setMordRemark(String mordRemark) {
            this.mordRemark = mordRemark;
        }

        public String getGoodStockNum() {
            return goodStockNum;
        }

        public void setGoodStockNum(String goodStockNum) {
            this.goodStockNum = goodStockNum;
        }

        public String getMordStatus() {
            return mordStatus;
        }

        public void setMordStatus(String mordStatus) {
            this.mordStatus = mordStatus;
        }

        public String getMordPrice() {
            return mordPrice;
        }

        public void setMordPrice(String mordPrice) {
            this.mordPrice = mordPrice;
        }

        public String getAddrName() {
            return addrName;
        }

        public void setAddrName(String addrName) {
            this.addrName = addrName;
        }

        public String getMordId() {
            return mordId;
        }

        public void setMordId(String mordId) {
            this.mordId = mordId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(String goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodImage() {
            return goodImage;
        }

        public void setGoodImage(String goodImage) {
            this.goodImage = goodImage;
        }
    }
}
