/*
 * Data model for the payment configuration returned by the server: public and private keys, notify
 * URL, merchant id, app key and app id. Each is held as a string with only a getter.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespGetAlipayInfo extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String optyPublicKey;
        private String optyNotifyUrl;
        private String optyMchId;
        private String optyAppKey;
        private String optyPrivateKey;
        private String optyAppId;

        public String getOptyPublicKey() {
            return optyPublicKey;
        }

        public String getOptyNotifyUrl() {
            return optyNotifyUrl;
        }

        public String getOptyMchId() {
            return optyMchId;
        }

        public String getOptyAppKey() {
            return optyAppKey;
        }

        public String getOptyPrivateKey() {
            return optyPrivateKey;
        }

        public String getOptyAppId() {
            return optyAppId;
        }
    }
}
