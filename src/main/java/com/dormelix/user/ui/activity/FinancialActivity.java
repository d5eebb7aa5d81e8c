/*
 * Shows a web page, whose address comes from the "url" extra, inside an X5WebView under a title
 * bar. initArgs stores the url. initWidget sizes a spacer to the status bar height, sets up the
 * bar and the back arrow, and then initWeb configures the web view and loads the page. Back
 * presses step back through the web history first and close the activity only when there is
 * nothing to go back to. onDestroy destroys the web view.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.Activity;
import com.dormelix.user.h5.X5WebView;
import com.dormelix.user.widgets.TitleBar;

public class FinancialActivity extends Activity {


    @BindView(R.id.web)
    X5WebView mWebView;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.title_top)
    View mTitleTop;

    /**
     * Set in initArgs and read once by initWeb when the page is loaded.
     */
    private String url;

    @Override
    protected boolean initArgs(Bundle bundle) {
        url = bundle.getString("url");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The spacer's height equals the status bar height, so with a transparent status bar the
        // title bar starts just below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(mContext));
        mTitleTop.setLayoutParams(layoutParams);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarView(mTitleTop)
                .init();
        // The title bar's back arrow closes the activity at once, skipping the web history that
        // the system back key steps through.
        mTitleBar.setOnLeftBackClickListener(v -> {
            finish();
        });
        initWeb();
    }

    private void initWeb() {
        //设置浏览器加载网页内容的参数
        WebSettings settings = mWebView.getSettings();

        //设置尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();

        int densityDpi = dm.densityDpi;

        // Only the standard densities 240, 160 and 120 dpi get a default zoom here. Any other
        // density, such as 320 or 480, keeps the web view's own default.
        if (densityDpi == 240) {

            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (densityDpi == 160) {

            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        } else if (densityDpi == 120) {

            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        }

        //支持Javascript
        settings.setJavaScriptEnabled(true);
        //支持自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不支持文件读取
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);

        //支持多窗口
        settings.setSupportMultipleWindows(true);
        //开启应用程序缓存
        settings.setAppCacheEnabled(true);
        //设置DOM存储API
        settings.setDomStorageEnabled(true);
        //开启地理位置
        settings.setGeolocationEnabled(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);

        settings.setDisplayZoomControls(false);

        // Single-column layout reflows the content to fit the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //value大小没有限制
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Pages are always fetched from the network rather than the HTTP cache, so each visit
        // loads fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalScrollbarOverlay(false);
        // Scroll bars and the overscroll edge effect are turned off for the page.
        mWebView.setOverScrollMode(X5WebView.OVER_SCROLL_NEVER);

        //移除JS隐藏接口
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");

        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // Steps back through the web history first. For example, after following two links, two
        // back presses return to the first page and a third closes the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_financial;
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // The web view is destroyed here, before super.onDestroy, so its resources are released
        // while the field still refers to it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
