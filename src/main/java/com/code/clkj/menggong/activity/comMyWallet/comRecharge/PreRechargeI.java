/*
 * Declares no methods, so it adds no contract of its own.
 */
package com.code.clkj.menggong.activity.comMyWallet.comRecharge;

public interface PreRechargeI {
}
