/*
 * Requests that PrehomeLiveImpl sends to the server: queryRoomIndex and getAverPage.
 */
package com.code.clkj.menggong.fragment.comHome.homeLive;

public interface PrehomeLiveI {
    void queryRoomIndex();
    void getAverPage();
}
