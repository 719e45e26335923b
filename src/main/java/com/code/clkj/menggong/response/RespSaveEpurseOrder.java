/*
 * Response wrapper for one saved order: a single ResultBean holding id, user id, order number,
 * price and type, all as Strings. It mirrors RespConsumOrder's bean with meor-prefixed names but
 * overrides no toString.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespSaveEpurseOrder extends TempResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * With no toString override, printing an instance shows Object's default class-and-hash form
     * rather than the field values.
     */
    public static class ResultBean {

        private String meorId;
        private String meorMuseId;
        private String meorOrderNumber;
        /**
         * Kept as text; no number conversion or currency handling takes place here.
         */
        private String meorPrice;
        private String meorType;

        public String getMeorId() {
            return meorId;
        }

        public void setMeorId(String meorId) {
            this.meorId = meorId;
        }

        public String getMeorMuseId() {
            return meorMuseId;
        }

        public void setMeorMuseId(String meorMuseId) {
            this.meorMuseId = meorMuseId;
        }

        public String getMeorOrderNumber() {
            return meorOrderNumber;
        }

        public void setMeorOrderNumber(String meorOrderNumber) {
            this.meorOrderNumber = meorOrderNumber;
        }

        public String getMeorPrice() {
            return meorPrice;
        }

        public void setMeorPrice(String meorPrice) {
            this.meorPrice = meorPrice;
        }

        public String getMeorType() {
            return meorType;
        }

        public void setMeorType(String meorType) {
            this.meorType = meorType;
        }
    }
}
