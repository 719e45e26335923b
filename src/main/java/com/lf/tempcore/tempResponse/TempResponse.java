/*
 * Base response body with an integer flag and a msg string, both read-only.
 */
package com.lf.tempcore.tempResponse;

/**
 * 所有接口返回的基类: {"flag":1,"msg":"..."}
 */
public class TempResponse {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
