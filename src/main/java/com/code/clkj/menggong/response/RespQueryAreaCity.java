/*
 * Lists the child regions of one region as a bare array of id and name pairs.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 下级地区
public class RespQueryAreaCity extends TempResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * This id is the value that the profile reply keeps in museAddress.
         */
        private String aId;
        private String aName;

        public String getAId() {
            return aId;
        }

        public String getAName() {
            return aName;
        }
    }
}
