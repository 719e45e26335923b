/*
 * Lists the payment methods offered for an order as a bare array, each with an id, an icon image
 * and a display name.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 支付方式, optyId 1 支付宝 2 微信 3 钱包
public class RespQueryAppOrderPayMentType extends TempResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Compare as text, e.g. "2".equals(optyId), which stays false on null.
         */
        private String optyId;
        private String optyImage;
        private String optyName;

        public String getOptyId() {
            return optyId;
        }

        public String getOptyImage() {
            return optyImage;
        }

        public String getOptyName() {
            return optyName;
        }
    }
}
