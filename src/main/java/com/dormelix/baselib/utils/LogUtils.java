/*
 * Logs at error level under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.dormelix.baselib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "dormelix";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
