/*
 * Abstract response base that adds a public integer id to TempResponse.
 */
package com.code.clkj.menggong.bean;

import com.lf.tempcore.tempResponse.TempResponse;

public abstract class Entity extends TempResponse {
    public int id;
}
