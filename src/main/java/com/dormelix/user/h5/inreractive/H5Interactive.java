/*
 * Static entry point that runs the test call on a WebView through the bridge interface.
 */
package com.dormelix.user.h5.inreractive;

import com.tencent.smtt.sdk.WebView;

public class H5Interactive {
    /**
     * The WebView passed in must itself implement IH5InvokeAndroid, or the cast throws
     * ClassCastException.
     */
    public static void test(WebView webview){
        ((IH5InvokeAndroid)webview).test();
    }
}
