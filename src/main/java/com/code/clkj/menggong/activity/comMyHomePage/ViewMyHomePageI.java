/*
 * View contract paired with the home-page presenter, with one success callback per request; the
 * delete and comment callbacks receive only the plain TempResponse.
 */
package com.code.clkj.menggong.activity.comMyHomePage;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespMyHomePage;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewMyHomePageI extends BaseLViewI {
    void getMuseDynamicPageSuccess(RespMyHomePage response);
    void deleteMuseDynamicSucceess(TempResponse response);
    void saveDynamicCommentSucceees(TempResponse response);
}
