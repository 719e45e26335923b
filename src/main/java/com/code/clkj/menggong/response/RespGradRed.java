/*
 * Nests the amount one level down in result.money and keeps it as a string, so check result for
 * null and parse the amount before any arithmetic.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// 抢到的红包金额
public class RespGradRed extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
