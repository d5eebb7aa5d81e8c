/*
 * Reads this app's own versionName through the package manager.
 */
package com.dormelix.user.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    /** The manifest's versionName, "" if it can't be read. */
    public static String getVersion(Context context) {
        try {
            // versionName can be null when the manifest sets none; only a failed lookup gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
