/*
 * Response that carries the pay-password state as a string flag in result.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// result: "1" 已设置支付密码, "0" 未设置
public class RespActPassWord extends TempResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
