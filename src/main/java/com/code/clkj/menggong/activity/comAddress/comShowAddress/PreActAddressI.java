/*
 * Declares the address-list presenter's single call, which loads one page of addresses.
 */
package com.code.clkj.menggong.activity.comAddress.comShowAddress;

/**
 * 接口
 */
public interface PreActAddressI {

    void addressList(int Page);
}
