package com.code.clkj.menggong.activity.comChatRoom;

/**
 * Presenter contract for loading the chat room list near a location, one page at a time.
 */
public interface PreActChatRoomI {
    /**
     * 查询聊天室列表
     *
     * @param longit   经度
     * @param latitude 纬度
     */
    void queryseletChat(String longit, String latitude, String cPageNum, String cPageSize);
}
