/*
 * Wraps Toast.makeText(...).show(): one overload uses Toast.LENGTH_SHORT, and the other passes
 * duration through unchanged.
 */
package com.dormelix.user.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context mContext, CharSequence text){
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context mContext, CharSequence text, int duration){
        Toast.makeText(mContext, text, duration).show();
    }

}
