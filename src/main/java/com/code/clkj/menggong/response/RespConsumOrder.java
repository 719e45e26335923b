/*
 * Response wrapper for a consumption order: TempResponse's own fields plus one ResultBean with
 * five String values. The bean is reached through getResult(), and toString prints the bean
 * together with the base class's text for logging.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespConsumOrder extends TempResponse {

    /**
     * Single object rather than a list; it stays null until setResult is called.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Appends super.toString() after the result, so both this class's field and the base
        // response state show up in one log line.
        return "RespConsumOrder{" +
                "result=" + result +
                "} " + super.toString();
    }

    /**
     * Flat order record; every field, including the id and the price, is kept as a String.
     */
    public static class ResultBean {

        private String mcorId;
        private String mcorMuseId;
        private String mcorOrderNumber;
        /**
         * Text rather than a number, so any sum or comparison needs parsing by the caller.
         */
        private String mcorPrice;
        private String mcorType;

        @Override
        public String toString() {
            // Wraps each value in single quotes, so a null field prints as 'null' and an empty one
            // as '', which tells the two apart in logs.
            return "ResultBean{" +
                    "mcorId='" + mcorId + '\'' +
                    ", mcorMuseId='" + mcorMuseId + '\'' +
                    ", mcorOrderNumber='" + mcorOrderNumber + '\'' +
                    ", mcorPrice='" + mcorPrice + '\'' +
                    ", mcorType='" + mcorType + '\'' +
                    '}';
        }

        public String getMcorId() {
            return mcorId;
        }

        public void setMcorId(String mcorId) {
            this.mcorId = mcorId;
        }

        public String getMcorMuseId() {
            return mcorMuseId;
        }

        public void setMcorMuseId(String mcorMuseId) {
            this.mcorMuseId = mcorMuseId;
        }

        public String getMcorOrderNumber() {
            return mcorOrderNumber;
        }

        public void setMcorOrderNumber(String mcorOrderNumber) {
            this.mcorOrderNumber = mcorOrderNumber;
        }

        public String getMcorPrice() {
            return mcorPrice;
        }

        public void setMcorPrice(String mcorPrice) {
            this.mcorPrice = mcorPrice;
        }

        public String getMcorType() {
            return mcorType;
        }

        public void setMcorType(String mcorType) {
            this.mcorType = mcorType;
        }
    }
}
