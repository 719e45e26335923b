/*
 * Holds the home screen's two room lists: listNew uses its own compact bean, and listHot reuses
 * the entry type of the room-list page.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 首页: 直播新星 + 热门直播
public class RespQueryRoomIndex extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListNewBean> listNew;
        /**
         * Shares RespQueryRoomMoreList's SourceBean, so a field added or renamed there changes
         * what hot entries carry, and the same display code can render both.
         */
        private List<RespQueryRoomMoreList.ResultBean.SourceBean> listHot;

        public List<ListNewBean> getListNew() {
            return listNew;
        }

        public List<RespQueryRoomMoreList.ResultBean.SourceBean> getListHot() {
            return listHot;
        }

        /**
         * Lacks roomStatus, so new-room entries cannot show live state the way hot entries can.
         */
        public static class ListNewBean {
            private String roomId;
            private String roomName;
            private String roomImage;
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

            public String getRoomWatchNum() {
                return roomWatchNum;
            }
        }
    }
}
