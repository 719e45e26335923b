/*
 * Maps a failed request's Throwable to an ApiException that carries a short user-facing message
 * chosen by the throwable's type, with the original kept as the cause.
 */
package com.code.clkj.menggong.throwable;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit.HttpException;

/**
 * 把请求中的异常转换成用户能看懂的提示
 */
public class ExceptionEngine {

    public static ApiException handleException(Throwable e) {
        ApiException ex = new ApiException(e);
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ex.message = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            ex.message = "服务器错误";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            ex.message = "数据解析错误";
        } else {
            // Any other type, a null argument included, gets the unknown-error text.
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ApiException extends Exception {
        /**
         * Separate from getMessage(), which Exception(Throwable) sets to the cause's toString().
         */
        public String message;

        public ApiException(Throwable cause) {
            super(cause);
        }
    }
}
