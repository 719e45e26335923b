/*
 * Empty view contract for the web screen; it declares no methods.
 */
package com.code.clkj.menggong.activity.comWeb;

public interface ViewActWebI {

}
