/*
 * Shows one announcement: its title from the launch bundle, then its HTML body and time fetched by
 * id. initArgs reads id and title, initWidget configures the web view, and initData asks the
 * presenter for the notice; the result arrives in showDetail. Back presses go to the presenter,
 * and goBack either steps back in the web view's history or closes the screen.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.presenter.AnnouncementDetailPresenter;
import com.dormelix.user.ui.iview.IAnnouncementDetailView;
import com.dormelix.user.widgets.MyWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 公告详情
 */
public class AnnouncementDetailActivity extends BaseTitleBarActivity<AnnouncementDetailPresenter> implements IAnnouncementDetailView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.webView)
    MyWebView mWebView;
    private String mId;
    private String mTitle;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .statusBarDarkFont(true)
                .init();
        // mTitle comes from the bundle read in initArgs, so the heading appears before the network
        // reply.
        mTvTitle.setText(mTitle);
        initWeb();
    }

    private void initWeb() {
        //根据屏幕密度设置默认缩放
        WebSettings settings = mWebView.getSettings();
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Only high, medium and low densities pick a zoom level; any other densityDpi value keeps
        // the WebView default.
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小true:大-->小
        settings.setSupportMultipleWindows(true);//多窗口
        settings.setAppCacheEnabled(true); //启用缓存
        settings.setDomStorageEnabled(true); //启用DOM存储
        settings.setGeolocationEnabled(true); //启用地理定位
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setDisplayZoomControls(false); //隐藏缩放控制选项
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalScrollbarOverlay(false);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 移除系统默认注入的JS接口
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        // Requests the notice using the id passed in by the list screen.
        presenter.getNoticeById(this, getToken(), params);
    }

    /**
     * Reads the "id" and "title" keys set by AnnouncementActivity's item click.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        mId = bundle.getString("id");
        mTitle = bundle.getString("title");
        return super.initArgs(bundle);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_annoucement_detail;
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected AnnouncementDetailPresenter createPresenter() {
        return new AnnouncementDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class's teardown, and the null check covers a
        // screen that never bound its views.
        if (mWebView != null) mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back press is handed to the presenter rather than finishing directly, and goBack
        // below is the view method that decides between web history and finish.
        presenter.goBack();
    }

    @Override
    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void showDetail(String detail, String time) {
        // With a null base URL the HTML string is rendered as given, as UTF-8 text/html.
        mWebView.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
        mTvTime.setText(time);
    }
}
