/*
 * Read-only model of a paged history list that Gson fills by field name. Result pairs the rows
 * with a size, and every row value, times and counts included, is a String that stays null when
 * its key is absent.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 直播历史分页
public class RespShowHistory extends TempResponse {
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
            private String historyId;
            private String roomName;
            private String roomImage;
            /**
             * Time as text; Util.dateUtil shows only its first 16 characters when it is longer.
             */
            private String beginTime;
            private String endTime;
            /**
             * A count as text; TempDataUtils.string2Int gives 0 for a null or non-integer value.
             */
            private String watchNum;

            public String getHistoryId() {
                return historyId;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomImage() {
                return roomImage;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getWatchNum() {
                return watchNum;
            }
        }
    }
}
