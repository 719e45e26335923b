/*
 * Plain holder for the image, name and watch-count views of one hot live room row, set once and
 * read back when the row is filled.
 */
package com.code.clkj.menggong.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class HolderFragmentHomeHotLive {
    private ImageView roomImage;
    private TextView roomName;
    private TextView roomWatchNum;

    public ImageView getRoomImage() {
        return roomImage;
    }

    /**
     * Unlike the other setters, returns the image view it was given, so the call can be used as an
     * expression.
     */
    public ImageView setRoomImage(ImageView roomImage) {
        this.roomImage = roomImage;
        return roomImage;
    }

    public TextView getRoomName() {
        return roomName;
    }

    public void setRoomName(TextView roomName) {
        this.roomName = roomName;
    }

    public TextView getRoomWatchNum() {
        return roomWatchNum;
    }

    public void setRoomWatchNum(TextView roomWatchNum) {
        this.roomWatchNum = roomWatchNum;
    }
}
