/*
 * Presenter contract for check booking: send a code, load check points, save the booking.
 */
package com.code.clkj.menggong.activity.comHomeDetection;

public interface PreActDetectionI {
    void sendForgetCode(String phone);


    void getCheckList();

    void saveCheckReserve( String mucrCkId, String mucrBeginTime, String mucrEndTime, String code, String mucrPhone);

}
