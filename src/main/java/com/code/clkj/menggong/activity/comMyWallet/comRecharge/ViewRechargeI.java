package com.code.clkj.menggong.activity.comMyWallet.comRecharge;

/**
 * Interface with no methods and no supertype.
 */
public interface ViewRechargeI {
}
