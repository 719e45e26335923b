/*
 * Response wrapper whose result is a list of ResultBean entries, each holding four String values:
 * rgbaIcon, rgbaId, rgbaImazamox and rgbaName. The code only stores and returns them; it does no
 * lookup or validation.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class RespGiftList extends TempResponse {

    /**
     * The same list reference is handed out by getResult, so edits made through it change this
     * response.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String rgbaIcon;
        private String rgbaId;
        /**
         * Used exactly as named; it is a String, so any numeric use requires parsing first.
         */
        private String rgbaImazamox;
        private String rgbaName;

        public String getRgbaIcon() {
            return rgbaIcon;
        }

        public void setRgbaIcon(String rgbaIcon) {
            this.rgbaIcon = rgbaIcon;
        }

        public String getRgbaId() {
            return rgbaId;
        }

        public void setRgbaId(String rgbaId) {
            this.rgbaId = rgbaId;
        }

        public String getRgbaImazamox() {
            return rgbaImazamox;
        }

        public void setRgbaImazamox(String rgbaImazamox) {
            this.rgbaImazamox = rgbaImazamox;
        }

        public String getRgbaName() {
            return rgbaName;
        }

        public void setRgbaName(String rgbaName) {
            this.rgbaName = rgbaName;
        }
    }
}
