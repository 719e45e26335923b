/*
 * A read-only holder: distance has a getter and no setter.
 */
package com.code.clkj.menggong.bean;

// 附近直播间, distance 为显示用的距离文字
public class Room {
    private String distance;

    public String getDistance() {
        return distance;
    }
}
