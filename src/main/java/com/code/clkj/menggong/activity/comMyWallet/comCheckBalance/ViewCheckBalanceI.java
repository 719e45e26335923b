/*
 * View contract for the balance screen, with one callback for the epurse response and one for a
 * log page.
 */
package com.code.clkj.menggong.activity.comMyWallet.comCheckBalance;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespCheckLS;

public interface ViewCheckBalanceI extends BaseLViewI{
    void getMuseEpurseSuccee(RespCheckBalance response);
    void getMuseEpurseLogSuccee(RespCheckLS response);
}
