/*
 * Carries a single string in result, with no nested bean around it.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// result: 融云 token
public class RespGetMuseToken extends TempResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
