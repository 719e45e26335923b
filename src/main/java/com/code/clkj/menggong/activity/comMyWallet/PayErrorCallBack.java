/*
 * Single-method listener, named for reacting to a failed payment.
 */
package com.code.clkj.menggong.activity.comMyWallet;

public interface PayErrorCallBack {
    void whenPayErrorCallBack();
}
