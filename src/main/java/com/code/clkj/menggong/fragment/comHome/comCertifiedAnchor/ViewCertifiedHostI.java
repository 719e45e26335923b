/*
 * The view side of PreCertifiedHostI receives each parsed response through one method, paired with
 * that interface's two requests.
 */
package com.code.clkj.menggong.fragment.comHome.comCertifiedAnchor;

import com.code.clkj.menggong.bean.BaseViewI;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespGetAchorApplyStatus;

public interface ViewCertifiedHostI extends BaseViewI {
    void getAchorApplyStatusSuccess(RespGetAchorApplyStatus mRespGetAchorApplyStatus);
    void getMuseEpurseSuccess(RespCheckBalance mRespCheckBalance);
}
