/*
 * Data model for one page of chat rooms. Unlike most responses here, its nested types are named
 * ResultEntity and SourceEntity.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 附近聊天室分页, juli 距离(米)
public class RespCahtRoom extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<SourceEntity> source;
        private String size;

        public List<SourceEntity> getSource() {
            return source;
        }

        public String getSize() {
            return size;
        }

        public static class SourceEntity {
            private String chatId;
            private String roomName;
            /**
             * Distance, total and comment are all strings, so sorting by distance needs a numeric
             * conversion first; in text order "1200" comes before "300".
             */
            private String juli;
            private String total;
            private String comment;

            public String getChatId() {
                return chatId;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getJuli() {
                return juli;
            }

            public String getTotal() {
                return total;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
