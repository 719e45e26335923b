/*
 * View contract for the followed list, adding a callback that delivers one loaded page of results.
 */
package com.code.clkj.menggong.activity.comHomefollow.comShowAttention;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespMyAttention;

public interface ViewShowAttentionI extends BaseLViewI {
    void getMuseFollowSuccess(RespMyAttention data);
}
