/*
 * Unlike the paged responses, result here is the list itself with no size; each entry carries an
 * id string and a name string set by Gson.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 检测点
public class RespgetCheckList extends TempResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String ckId;
        private String ckName;

        public String getCkId() {
            return ckId;
        }

        public String getCkName() {
            return ckName;
        }
    }
}
