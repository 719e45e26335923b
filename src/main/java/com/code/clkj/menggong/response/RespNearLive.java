/*
 * Holds one page of nearby rooms. Each entry joins a room's id, name and status with its owner's
 * id and image and a distance, and result.size gives a count as text.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 附近直播分页, distance 米
public class RespNearLive extends TempResponse {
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
            private String roomId;
            private String museId;
            private String roomName;
            private String roomStatus;
            /**
             * Metres as a string; parse it before sorting or converting, e.g. "1500" becomes 1.5
             * km.
             */
            private String distance;
            /**
             * Spelled in lower case, unlike museImage elsewhere, so its getter is getMuseimage.
             */
            private String museimage;

            public String getRoomId() {
                return roomId;
            }

            public String getMuseId() {
                return museId;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomStatus() {
                return roomStatus;
            }

            public String getDistance() {
                return distance;
            }

            public String getMuseimage() {
                return museimage;
            }
        }
    }
}
