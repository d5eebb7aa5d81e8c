/*
 * Builds a driving-route URI in the AMap or Baidu app's own scheme and starts that app with it.
 * The two installed checks find the Application by reflection, so they take no Context. start
 * catches nothing, so a failure to launch the app reaches the caller.
 */
package com.dormelix.user.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Hands a route to the AMap (高德) or Baidu map app. Coordinates are GCJ-02; a 0 start means "from here". */
public class MapNaviUtils {

    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU);
    }

    public static void openGaoDeNavi(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=").append(Uri.encode(context.getPackageName()));
        // The start parameters are skipped only when both values are exactly 0. A start at
        // latitude 0 but longitude 114.3 is still sent.
        if (sLat != 0 || sLng != 0) {
            // Names are URI-encoded and null becomes "", so a name containing & or spaces cannot
            // break the query.
            uri.append("&slat=").append(sLat).append("&slon=").append(sLng).append("&sname=").append(Uri.encode(StringUtils.checkNull(sName)));
        }
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLng).append("&dname=").append(Uri.encode(StringUtils.checkNull(dName)))
                .append("&dev=0&t=0");
        start(context, GAODE, uri.toString());
    }

    public static void openBaiDuNavi(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?coord_type=gcj02&mode=driving");
        if (sLat != 0 || sLng != 0) {
            // Baidu takes the point and its name as one value that is encoded whole, so its | and
            // : survive. For example, 30.5, 114.3 and "Home" give latlng:30.5,114.3|name:Home
            // before encoding.
            uri.append("&origin=").append(Uri.encode("latlng:" + sLat + "," + sLng + "|name:" + StringUtils.checkNull(sName)));
        }
        uri.append("&destination=").append(Uri.encode("latlng:" + dLat + "," + dLng + "|name:" + StringUtils.checkNull(dName)))
                .append("&src=").append(Uri.encode(context.getPackageName()));
        start(context, BAIDU, uri.toString());
    }

    private static void start(Context context, String pkg, String uri) {
        // setPackage limits the intent to that one app, so no other app that handles the same
        // scheme can receive it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg);
        // NEW_TASK lets a context that is not an Activity start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and only that
            // exception makes this return false.
            application().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The callers pass no Context: the process's Application, as the framework keeps it. */
    private static Context application() {
        try {
            // currentApplication is a hidden framework method reached by reflection. If that
            // fails, IllegalStateException is thrown, so the installed checks throw instead of
            // returning false.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
