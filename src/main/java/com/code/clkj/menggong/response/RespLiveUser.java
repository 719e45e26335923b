/*
 * Holds a streamer application as eight strings in result: id, real name, sex, age, phone, address
 * and two identity images.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// 主播申请资料
public class RespLiveUser extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String usceId;
        private String usceRealName;
        /**
         * Sex and age are strings, so any code that shows or edits them has to convert them
         * itself.
         */
        private String usceSex;
        private String usceAge;
        private String uscePhone;
        private String usceAddress;
        /**
         * The face and back identity images are kept in separate fields, one for each side of the
         * document.
         */
        private String usceIdentityFace;
        private String usceIdentityBack;

        public String getUsceId() {
            return usceId;
        }

        public String getUsceRealName() {
            return usceRealName;
        }

        public String getUsceSex() {
            return usceSex;
        }

        public String getUsceAge() {
            return usceAge;
        }

        public String getUscePhone() {
            return uscePhone;
        }

        public String getUsceAddress() {
            return usceAddress;
        }

        public String getUsceIdentityFace() {
            return usceIdentityFace;
        }

        public String getUsceIdentityBack() {
            return usceIdentityBack;
        }
    }
}
