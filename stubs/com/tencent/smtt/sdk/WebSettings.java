// Stand-in for the X5 browser engine (com.tencent.smtt): the settings of a WebView, passed on to
// the android.webkit.WebSettings of the system web view it wraps.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum ZoomDensity { FAR, MEDIUM, CLOSE }

    /**
     * Only SINGLE_COLUMN is declared here, while the X5 enum also has NORMAL and NARROW_COLUMNS;
     * any name added must also exist in android.webkit's enum, or the valueOf in
     * setLayoutAlgorithm throws.
     */
    public enum LayoutAlgorithm { SINGLE_COLUMN }

    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean on) {
        mSettings.setJavaScriptEnabled(on);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean on) {
        mSettings.setJavaScriptCanOpenWindowsAutomatically(on);
    }

    public void setAllowFileAccess(boolean on) {
        mSettings.setAllowFileAccess(on);
    }

    public void setSupportZoom(boolean on) {
        mSettings.setSupportZoom(on);
    }

    public void setBuiltInZoomControls(boolean on) {
        mSettings.setBuiltInZoomControls(on);
    }

    public void setDisplayZoomControls(boolean on) {
        mSettings.setDisplayZoomControls(on);
    }

    public void setUseWideViewPort(boolean on) {
        mSettings.setUseWideViewPort(on);
    }

    public void setLoadWithOverviewMode(boolean on) {
        mSettings.setLoadWithOverviewMode(on);
    }

    public void setSupportMultipleWindows(boolean on) {
        mSettings.setSupportMultipleWindows(on);
    }

    public void setDomStorageEnabled(boolean on) {
        mSettings.setDomStorageEnabled(on);
    }

    public void setGeolocationEnabled(boolean on) {
        mSettings.setGeolocationEnabled(on);
    }

    // The application cache is gone from android.webkit (sdk 33+): these two do nothing.
    public void setAppCacheEnabled(boolean on) {
    }

    public void setAppCacheMaxSize(long bytes) {
    }

    public void setCacheMode(int mode) {
        mSettings.setCacheMode(mode);
    }

    public void setDefaultZoom(ZoomDensity zoom) {
        mSettings.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.valueOf(zoom.name()));
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        mSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }
}
