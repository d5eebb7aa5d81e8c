/*
 * Static helpers that read screen metrics from the context's resources.
 */
package com.dormelix.baselib.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static int dpToPxInt(Context context, float dp) {
        // Adds 0.5 before truncating in order to round: 10 dp at density 2.75 gives 27.5 + 0.5,
        // which truncates to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Height of the status bar in px (0 if the system doesn't say). */
    public static int getStatusHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is not found, hence the id > 0 test.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
