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
        private String museUserName;
        private String musePassword;
        private String moexOlineTag;
        private String museNickName;
        private String museImage;

        public String getMuseId() {
            return museId;
        }

        public String getMuseUserName() {
            return museUserName;
        }

        public String getMusePassword() {
            return musePassword;
        }

        public String getMoexOlineTag() {
            return moexOlineTag;
        }

        public String getMuseNickName() {
            return museNickName;
        }

        public String getMuseImage() {
            return museImage;
        }
    }
}
