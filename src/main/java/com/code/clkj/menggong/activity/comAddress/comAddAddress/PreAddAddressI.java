/*
 * Declares the presenter calls an add-address screen makes: saving an address and looking up area
 * cities.
 */
package com.code.clkj.menggong.activity.comAddress.comAddAddress;

public interface PreAddAddressI {

    void saveAddress(String msadMobileNo, String msadReceiverName, String msadAddrName, String msadAddr, String msadIsDefault);
    void queryAreaCity(String AId);
}
