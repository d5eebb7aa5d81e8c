/*
 * Shows a short or long toast with the given text; Toast.makeText must be called on a thread with
 * a Looper, normally the main thread.
 */
package com.dormelix.baselib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
