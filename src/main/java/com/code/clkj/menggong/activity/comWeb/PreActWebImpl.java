/*
 * Empty web screen presenter class; it implements no interface and has no members.
 */
package com.code.clkj.menggong.activity.comWeb;

public class PreActWebImpl {

}
