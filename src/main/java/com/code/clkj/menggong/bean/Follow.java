/*
 * Declares an empty public class that holds no fields or behavior.
 */
package com.code.clkj.menggong.bean;

public class Follow {

}
