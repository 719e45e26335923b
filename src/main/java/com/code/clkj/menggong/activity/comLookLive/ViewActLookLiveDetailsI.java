/*
 * View callbacks for the live room screen, one for each request in PreActLookLiveDetailsI, each
 * receiving that request's typed response. It extends TempViewI rather than the project's
 * BaseViewI.
 */
package com.code.clkj.menggong.activity.comLookLive;

import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespConsumOrder;
import com.code.clkj.menggong.response.RespGiftList;
import com.code.clkj.menggong.response.RespGradRed;
import com.code.clkj.menggong.response.RespQueryRoom;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewActLookLiveDetailsI extends TempViewI {
    void queryRoomSuccess(RespQueryRoom respQueryRoom);

    void queryGiftListSuccess(RespGiftList respGiftList);

    /**
     * The result of getMuseEpurse arrives as a RespCheckBalance response.
     */
    void getMuseEpurseSuccess(RespCheckBalance respCheckBalance);

    void saveConsumOrderSucceess(RespConsumOrder respConsumOrder);

    void gradRedSuccess(RespGradRed respGradRed);
}
