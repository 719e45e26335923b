/*
 * Login response body: besides the inherited flag and msg, it holds a nested result whose museId,
 * musePassword and moexOlineTag strings are read through getters.
 */
package com.lf.tempcore.tempResponse;

/**
 * 登录返回
 */
public class ResponseLoginInfo extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String museId;
        private String musePassword;
        private String moexOlineTag;

        public String getMuseId() {
            return museId;
        }

        public String getMusePassword() {
            return musePassword;
        }

        public String getMoexOlineTag() {
            return moexOlineTag;
        }
    }
}
