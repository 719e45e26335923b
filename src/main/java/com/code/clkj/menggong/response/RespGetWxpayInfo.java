/*
 * Carries payment settings from the server as four strings grouped in result: app id, merchant id,
 * notify URL and app key.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespGetWxpayInfo extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * All four fields share the opty prefix that the payment-type reply also uses for optyId,
         * optyImage and optyName.
         */
        private String optyAppId;
        private String optyMchId;
        private String optyNotifyUrl;
        private String optyAppKey;

        public String getOptyAppId() {
            return optyAppId;
        }

        public String getOptyMchId() {
            return optyMchId;
        }

        public String getOptyNotifyUrl() {
            return optyNotifyUrl;
        }

        public String getOptyAppKey() {
            return optyAppKey;
        }
    }
}
