/*
 * Declares the edit-address presenter calls to load, delete, update an address and look up area
 * cities.
 */
package com.code.clkj.menggong.activity.comAddress.comEditAddress;

public interface PreEditAddressI {

    void getAddress(String msadId);
    void deleteAddress(String msadId);
    void queryAreaCity(String AId);
    void updateAddress(String msadMobileNo, String msadReceiverName, String msadAddrName, String msadAddr,String msadId, String msadIsDefault);

}
