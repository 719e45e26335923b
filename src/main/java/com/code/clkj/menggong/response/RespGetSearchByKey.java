/*
 * Holds one page of rooms that match a search: result.sourse lists the rooms and result.pageSize
 * gives the total. Each room bean carries an id, name, cover image, status and watch count, all as
 * strings.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 搜索直播间分页, pageSize 为总条数
public class RespGetSearchByKey extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The list key is spelled sourse here, unlike the source used by the other page replies,
         * so paging code written against getSource cannot read this class.
         */
        private List<SourseBean> sourse;
        private String pageSize;

        public List<SourseBean> getSourse() {
            return sourse;
        }

        public String getPageSize() {
            return pageSize;
        }

        public static class SourseBean {
            private String roomId;
            private String roomName;
            private String roomImage;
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
