/*
 * Callback contract through which a loader reports load finish, failure, success and messages to a
 * list view.
 */
package com.code.clkj.menggong.bean;

import com.code.clkj.menggong.throwable.ExceptionEngine;

/**
 * 基类加载数据接口回调
 */
public interface BaseLViewI {

    void onLoadFinish();
    void onLoadDataError(ExceptionEngine.ApiException e);
    void onLoadDataSuccess();
    void toast(String msg);


}
