package com.lf.tempcore.tempModule.tempMVPCommI;

/**
 * 视图接口的基类
 */
public interface TempViewI {
}
