/*
 * Shows a web page whose address arrives in the launch bundle under "url", and keeps all browsing
 * inside one WebView. initArgs stores the address, and initWidget configures the WebView, installs
 * its clients and loads the address. Every navigation goes through isWebUrl, including requests
 * from pages that open a new window. Only http and https addresses are loaded, and any other
 * address is ignored.
 */
package com.dormelix.user.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.mvp.MvpBasePresenter;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;

public class JumpWebActivity extends BaseTitleBarActivity {
    @BindView(R.id.web)
    WebView mWebView;
    /**
     * Read from the launch bundle in initArgs. It is null if the key is missing, and isWebUrl
     * treats null as not loadable.
     */
    private String url;

    @Override
    protected boolean initArgs(Bundle bundle) {
        url = bundle.getString("url");
        LogUtils.e(url);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        ImmersionBar.with(this).titleBar(mTitleBar).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        WebSettings webSettings = mWebView.getSettings();
        int mDensity = getResources().getDisplayMetrics().densityDpi;
        // Maps densityDpi 240, 160 and 120 to FAR, MEDIUM and CLOSE zoom. Any other density keeps
        // the WebView default.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Removes these named JavaScript interfaces so pages cannot call them.
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // load pages that ask for a new window in the main WebView
                WebView webviewtemp = new WebView(view.getContext());
                webviewtemp.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (isWebUrl(url)) {
                            mWebView.loadUrl(url);
                        }
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(webviewtemp);
                resultMsg.sendToTarget();
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never loads on its own. An http or https
                // address is reloaded through loadUrl, while something like "tel:123" is dropped.
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // For a null or non-web address nothing is loaded, and the page stays blank.
        if (isWebUrl(url)) {
            mWebView.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected MvpBasePresenter createPresenter() {
        // This screen needs no model, so an empty presenter satisfies the base class.
        return new MvpBasePresenter() {
            @Override
            public void createModel() {

            }
        };
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_jump_url;
    }

    /**
     * Left empty, but initWidget still uses mTitleBar for ImmersionBar.
     */
    @Override
    protected void initTitleBar() {

    }
}
