/*
 * Response holding one wallet value; ActCertifiedHost reads result.epurse and formats it with
 * Util.getMoney.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// 钱包余额
public class RespCheckBalance extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String epurse;

        public String getEpurse() {
            return epurse;
        }
    }
}
