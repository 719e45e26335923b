/*
 * Declares the two requests a presenter issues: getAchorApplyStatus and getMuseEpurse.
 */
package com.code.clkj.menggong.fragment.comHome.comCertifiedAnchor;

public interface PreCertifiedHostI {
    void getAchorApplyStatus();
    void  getMuseEpurse();
}
