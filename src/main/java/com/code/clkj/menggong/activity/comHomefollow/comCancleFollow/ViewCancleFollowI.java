/*
 * View contract for the cancel action, adding one success callback that receives the server
 * response.
 */
package com.code.clkj.menggong.activity.comHomefollow.comCancleFollow;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewCancleFollowI extends BaseViewI {
    void saveMuseFollowSuccess(TempResponse data);
}
