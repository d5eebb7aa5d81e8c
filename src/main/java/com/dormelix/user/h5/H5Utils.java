/*
 * Runs a JavaScript string in the given WebView and ignores the result. A null WebView is skipped,
 * and the call path depends on the Android version.
 */
package com.dormelix.user.h5;

import android.os.Build;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.dormelix.baselib.utils.LogUtils;

public class H5Utils {

    public static void invokeJs(WebView webView, String js) {
        LogUtils.e("调用js: "+js);
        if (null != webView) {
            // evaluateJavascript needs API 19, so older devices fall back to loadUrl, which runs
            // the code only when js is a "javascript:" URL.
            if (Build.VERSION.SDK_INT < 19) {
                webView.loadUrl(js);
            } else {
                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        }
    }
}
