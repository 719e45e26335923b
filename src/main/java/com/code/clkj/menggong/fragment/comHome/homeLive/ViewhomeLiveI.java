/*
 * View side for PrehomeLiveImpl; both methods receive null when the request fails, and the
 * response otherwise, whatever its flag.
 */
package com.code.clkj.menggong.fragment.comHome.homeLive;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespGetAverPage;
import com.code.clkj.menggong.response.RespQueryRoomIndex;

public interface ViewhomeLiveI extends BaseLViewI {
    void queryRoomIndexSuccess(RespQueryRoomIndex mRespQueryRoomIndex);
    void getAverPageSuccess(RespGetAverPage mRespGetAverPage);
}
