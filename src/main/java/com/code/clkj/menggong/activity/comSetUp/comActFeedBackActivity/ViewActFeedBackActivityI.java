/*
 * Feedback screen callback for a saved entry, alongside progress and message methods inherited
 * from BaseViewI.
 */
package com.code.clkj.menggong.activity.comSetUp.comActFeedBackActivity;

import com.code.clkj.menggong.bean.BaseViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActFeedBackActivityI extends BaseViewI {
    void saveFeedBackSuccess(TempResponse data);
}
