package com.dormelix.user.store;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.user.AppTestBase;

import okhttp3.Dispatcher;

/** Stores and cars: waiting until the app's calls have all been answered. */
public abstract class StoreTestBase extends AppTestBase {

    /** Until no call of the app is under way, nor started by the answers handed to the screens. */
    static void waitForNetwork() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> {
            boolean quiet = d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            return quiet && d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
        });
    }
}
