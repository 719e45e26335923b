/*
 * Holds one room's details with its owner folded in: the room's id, name, cover image, status,
 * watch count and play URL, plus the owner's id, nickname and image, all as strings in one flat
 * bean.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// 直播间详情, roomUrl 播放地址
public class RespQueryRoom extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String roomId;
        private String roomName;
        private String roomImage;
        /**
         * Status as text; the room list reply marks "0" as not live, so a client can check this
         * value before starting playback of roomUrl.
         */
        private String roomStatus;
        private String roomWatchNum;
        private String roomUrl;
        private String museId;
        private String museNickName;
        private String museImage;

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

        public String getRoomUrl() {
            return roomUrl;
        }

        public String getMuseId() {
            return museId;
        }

        public String getMuseNickName() {
            return museNickName;
        }

        public String getMuseImage() {
            return museImage;
        }
    }
}
