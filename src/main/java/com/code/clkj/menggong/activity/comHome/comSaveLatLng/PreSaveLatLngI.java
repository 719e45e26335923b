/*
 * Presenter contract taking a longitude and latitude, as strings, to save.
 */
package com.code.clkj.menggong.activity.comHome.comSaveLatLng;

/**
 * 保存位置经纬度
 *
 */

public interface PreSaveLatLngI {
    void saveLatLng(String longitude, String latitude);

}
