/*
 * Shows a server-supplied page in a web view. initArgs keeps the type extra. initWidget sets up
 * the web view. initData asks the presenter for the page address with the token and type, and the
 * address comes back through showDetail. A back press goes to the presenter; goBack, the view
 * callback, steps through web history before closing the screen.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.presenter.AboutUsPresent;
import com.dormelix.user.ui.iview.IAboutUsView;

/**
 * Registration agreement (extra "type" "1") or about us (any other type): a web page whose
 * address the server gives.
 */
public class AboutUsActivity extends BaseTitleBarActivity<AboutUsPresent> implements IAboutUsView {
    @BindView(R.id.web)
    WebView mWebView;
    private String mType;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // mType stays null when the extra is absent; the title then reads about us, and null is
        // passed to getDetail.
        mType = bundle.getString("type");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Dark status bar icons on a white status bar, with mTitleBar kept clear of the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).statusBarColor(R.color.white).init();
        // The server page may need scripts; the plain WebViewClient keeps link navigation inside
        // this view instead of opening an external browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // The answer arrives later through showDetail, so the web view stays blank until then.
        presenter.getDetail(this, getToken(), mType);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initTitleBar() {
        // Type "1" gives the agreement title; null or any other value gives about us.
        mTitleBar.setTitleText("1".equals(mType) ? "用户协议" : "关于我们");
    }

    @Override
    protected AboutUsPresent createPresenter() {
        return new AboutUsPresent();
    }

    @Override
    public void showDetail(String detailUrl) {
        mWebView.loadUrl(detailUrl);
    }

    @Override
    public void onBackPressed() {
        presenter.goBack();
    }

    @Override
    public void goBack() {
        // Back steps one page back while the web view has history, and closes the screen only from
        // the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown, and the ImmersionBar setup
        // for this activity is released after it.
        mWebView.destroy();
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
