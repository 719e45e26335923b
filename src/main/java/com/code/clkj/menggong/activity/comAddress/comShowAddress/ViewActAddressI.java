/*
 * Address-list callbacks: the loaded page, or a prompt when the flag isn't 1, beside BaseLViewI's
 * loading callbacks.
 */
package com.code.clkj.menggong.activity.comAddress.comShowAddress;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespActAddress;

/**
 * view层接口
 */

public interface ViewActAddressI extends BaseLViewI {
  void showNoAddress(String msg);
   void addressListSuccee(RespActAddress data);

}
