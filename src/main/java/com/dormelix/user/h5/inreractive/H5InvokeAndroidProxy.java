/*
 * Holds a WebView reference and implements the H5-to-Android bridge interface for it.
 */
package com.dormelix.user.h5.inreractive;

import com.tencent.smtt.sdk.WebView;

public class H5InvokeAndroidProxy implements IH5InvokeAndroid{
    private WebView mWebView;

    public H5InvokeAndroidProxy(WebView mWebView) {
        this.mWebView = mWebView;
    }

    @Override
    public void test() {

    }
}
