/*
 * Holds the current user's profile: nickname, image, sex, birthday, signature, height, weight, and
 * the region as both an id and a name.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// 个人资料, museAddress 为二级地区 aId
public class RespPersonalDataActivity extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String museNickName;
        private String museImage;
        private String museSex;
        /**
         * The birthday is an unparsed string, so any age shown from it must be computed by the
         * caller.
         */
        private String museBirthday;
        private String museSignature;
        /**
         * Pairs with museAddressName: this id identifies the region, and the name is what gets
         * shown.
         */
        private String museAddress;
        private String museAddressName;
        /**
         * Height and weight are strings, so parse them before any validation or unit conversion.
         */
        private String height;
        private String weight;

        public String getMuseNickName() {
            return museNickName;
        }

        public String getMuseImage() {
            return museImage;
        }

        public String getMuseSex() {
            return museSex;
        }

        public String getMuseBirthday() {
            return museBirthday;
        }

        public String getMuseSignature() {
            return museSignature;
        }

        public String getMuseAddress() {
            return museAddress;
        }

        public String getMuseAddressName() {
            return museAddressName;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }
    }
}
