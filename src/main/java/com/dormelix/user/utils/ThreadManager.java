/*
 * Lazily creates one shared main-looper Handler; synchronized stops concurrent first callers from
 * creating two.
 */
package com.dormelix.user.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
