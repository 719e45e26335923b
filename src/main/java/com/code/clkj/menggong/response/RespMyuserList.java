/*
 * Holds one page of users recommended by the current user. Each entry has a phone number, an
 * mgprGetIntegral value and an image, and result.size gives a count as text.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 我推荐的用户分页
public class RespMyuserList extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<SourceBean> source;
        private String size;

        public List<SourceBean> getSource() {
            return source;
        }

        public String getSize() {
            return size;
        }

        public static class SourceBean {
            /**
             * Entries carry no user id, only this phone, so it is the only field available to key
             * a row on.
             */
            private String msprPhone;
            private String mgprGetIntegral;
            private String image;

            public String getMsprPhone() {
                return msprPhone;
            }

            public String getMgprGetIntegral() {
                return mgprGetIntegral;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
