package com.code.clkj.menggong.activity.comMyWallet.comRecharge;

/**
 * Empty class with no members that implements no interface.
 */
public class PreRechargeImpl {
}
