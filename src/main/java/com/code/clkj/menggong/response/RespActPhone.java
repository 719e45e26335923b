/*
 * Response whose result is a single string, read directly through getResult.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// result: 客服电话
public class RespActPhone extends TempResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
