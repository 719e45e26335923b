/*
 * Holds one page of rooms: result.source lists the id, name, cover image, status and watch count
 * of each room, and result.size gives a count as text. Its SourceBean is also the element type of
 * the home screen's hot list.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 更多直播分页, roomStatus "0" 未开播
public class RespQueryRoomMoreList extends TempResponse {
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
            private String roomName;
            private String roomImage;
            /**
             * Compare with "0".equals(roomStatus), which is null-safe.
             */
            private String roomStatus;
            private String roomWatchNum;

            public String getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomImage() {
                return roomImage;
            }

            public String getRoomStatus() {
                return roomStatus;
            }

            public String getRoomWatchNum() {
                return roomWatchNum;
            }
        }
    }
}
