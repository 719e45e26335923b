package com.code.clkj.menggong.activity.comLiveHistory.comShowHistory;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespShowHistory;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * <显示主播历史直播>
 */
public interface ViewShowHistoryI extends BaseLViewI {

    /**
     * 获取主播直播历史
     */
    public void getMuseHistorySuccess(RespShowHistory data);

    /**
     * 删除主播直播历史
     */
    public void deleteMuseHistorySuccee(TempResponse data);

}
