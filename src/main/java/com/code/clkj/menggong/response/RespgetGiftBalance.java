/*
 * Wraps one string balance in a result object; the value stays null when the JSON omits it.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// 礼物余额
public class RespgetGiftBalance extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String giftBalance;

        public String getGiftBalance() {
            return giftBalance;
        }
    }
}
