/*
 * Response wrapper holding one ResultBean with three String values: failureCause, usceId and
 * usceStatus. The bean only stores what it is given and does no checking between status and cause.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespGetAchorApplyStatus extends TempResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Stored independently of usceStatus; nothing here clears it or sets it from the status.
         */
        private String failureCause;
        private String usceId;
        private String usceStatus;

        public String getUsceId() {
            return usceId;
        }

        public void setUsceId(String usceId) {
            this.usceId = usceId;
        }

        public String getUsceStatus() {
            return usceStatus;
        }

        public void setUsceStatus(String usceStatus) {
            this.usceStatus = usceStatus;
        }

        public String getFailureCause() {
            return failureCause;
        }

        public void setFailureCause(String failureCause) {
            this.failureCause = failureCause;
        }
    }
}
