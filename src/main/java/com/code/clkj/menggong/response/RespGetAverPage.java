/*
 * Response wrapper whose result is a list of ResultBean entries, each a flat set of nine String
 * values with plain getters and setters. Nothing here sorts, filters or checks the entries, so
 * list order and content are whatever setResult received.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class RespGetAverPage extends TempResponse {

    /**
     * getResult returns this same list object, so changes made by a caller show up in this
     * response.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One list entry; ids and the creation time are kept as text, not numbers or dates.
     */
    public static class ResultBean {
        /**
         * adveLinkType and linkType are two separate fields with their own accessors; neither is
         * derived from or kept in step with the other.
         */
        private String adveLinkType;
        /**
         * Stored as given; nothing here checks or rewrites it based on either link-type field.
         */
        private String advLinkAddress;
        private String advContent;
        private String linkType;
        private String advId;
        private String advCreateTime;
        /**
         * Plain text value, with no link to advId or any other field checked here.
         */
        private String roomId;
        private String advType;
        private String advImage;

        public String getAdveLinkType() {
            return adveLinkType;
        }

        public void setAdveLinkType(String adveLinkType) {
            this.adveLinkType = adveLinkType;
        }

        public String getAdvLinkAddress() {
            return advLinkAddress;
        }

        public void setAdvLinkAddress(String advLinkAddress) {
            this.advLinkAddress = advLinkAddress;
        }

        public String getAdvContent() {
            return advContent;
        }

        public void setAdvContent(String advContent) {
            this.advContent = advContent;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getAdvId() {
            return advId;
        }

        public void setAdvId(String advId) {
            this.advId = advId;
        }

        public String getAdvCreateTime() {
            return advCreateTime;
        }

        public void setAdvCreateTime(String advCreateTime) {
            this.advCreateTime = advCreateTime;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getAdvType() {
            return advType;
        }

        public void setAdvType(String advType) {
            this.advType = advType;
        }

        public String getAdvImage() {
            return advImage;
        }

        public void setAdvImage(String advImage) {
            this.advImage = advImage;
        }
    }
}
