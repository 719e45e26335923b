/*
 * Logging shortcuts under one fixed tag or a given one.
 */
package com.lf.tempcore.tempModule.tempDebuger;

import android.util.Log;

public class Debug {
    private static final String TAG = "menggong";

    public static void error(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
