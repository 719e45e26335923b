/*
 * Callback contract for a view that shows and hides a progress indicator, reports connection
 * errors and shows messages.
 */
package com.code.clkj.menggong.bean;

import com.code.clkj.menggong.throwable.ExceptionEngine;

/**
 * 基类加载数据接口回调
 */
public interface BaseViewI {

    //加载进度条
    void showPro();
    void disPro();
    void showConntectError(ExceptionEngine.ApiException e);
    void toast(String msg);


}
