/*
 * Shows one news article in an embedded WebView beneath a title bar with collect and share
 * buttons. The article id from the launch bundle drives every request: the presenter fetches the
 * detail, and showView answers by setting the collect icon and loading the article page for
 * mNewId. Link taps inside the page are intercepted, a new id is read from the URL and the detail
 * fetch runs again, so in-page navigation passes through the presenter. onResume refreshes the
 * login flag and requests share data, which savaParm stores for the share dialog. The chrome
 * client drives a loading bar, fullscreen video and pop-up windows, and a long press on an image
 * offers to save it to the gallery.
 */
package com.dormelix.user.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.presenter.NewsDetailPresenter;
import com.dormelix.user.ui.iview.INewsDetailView;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.ShareUtils;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.NewsWebView;
import com.dormelix.user.widgets.TitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情
 */
public class NewsDetailWebActivity extends BaseActivity<NewsDetailPresenter> implements INewsDetailView {
    @BindView(R.id.wv_content)
    NewsWebView mWebView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    /**
     * Current article id; taken from the launch bundle and overwritten whenever an intercepted
     * link yields a new id, then reused by the collect, share, refresh and page-URL code.
     */
    private String mNewId;
    private ProgressBar progressbar;
    private int progressHeight;
    /**
     * Re-read from preferences on every resume; the share button opens the share dialog only while
     * it is true.
     */
    private boolean hasLogin;
    /**
     * The four share fields stay null until the getShareParm reply reaches savaParm.
     */
    private String mUrl;
    private String mImgUrl;
    private String mContent;
    /**
     * Collect state from the detail reply: showView shows the selected icon only for "1", while
     * the click handler sends a collect request only for "0" and a cancel request for any other
     * value.
     */
    private String collect = "0";
    private IWXAPI mWxAapi;
    private String mPath;
    private String mTitle2;
    public Tencent mTencent;
    /**
     * 全屏容器
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Kept in a field so mHandler can close the save dialog once the background save reports back.
     */
    private Dialog mDialog;
    /**
     * Message codes posted from the save thread to mHandler.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;

    /**
     * 全屏时视频加载view
     */
    private FrameLayout fullscreenContainer;
    /**
     * 加载视频相关
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Video view currently shown fullscreen, or null; non-null means fullscreenContainer is
     * attached to the decor view and the back key leaves video first.
     */
    private View customView;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_news_detail_web;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Hardware acceleration is enabled on the window so the WebView can play video.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mTitleBar.setTitleText("");
        // The left right-hand icon toggles collection: with collect "0" it posts a JSON body
        // {target: mNewId, type: "6"}, otherwise it sends the same pair as a map to cancel.
        mTitleBar.setOnRightImgRightLeftAndClickListner(R.drawable.icon_school_collection_default, v -> {
            if (collect.equals("0")) {
                JSONObject object = new JSONObject();
                try {
                    object.put("target", mNewId);
                    object.put("type", "6");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                presenter.collect(this, getToken(), object.toString());
            } else {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("target", mNewId);
                maps.put("type", "6");
                presenter.cancelCollect(this, getToken(), maps);
            }
        });
        mTitleBar.setOnRightImgRightRightAndClickListner(R.drawable.icon_school_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the stored credentials are cleared through returnLogin and the
                // login screen opens instead of the share dialog.
                if (hasLogin) {
                    new ShareUtils(NewsDetailWebActivity.this, mContext, mTencent, mWxAapi, mUrl, mTitle2, mContent, mImgUrl).showDialog("6", mNewId);
                } else {
                    returnLogin();
                    ToastUtil.showToastShort(NewsDetailWebActivity.this, "未登录");
                }
            }
        });
        mTitleBar.setOnLeftBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The share SDK clients are created here, before any click can pass them to ShareUtils.
        mWxAapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxAapi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", NewsDetailWebActivity.this);
        // initWeb installs the clients and progress bar before the detail request, whose reply
        // loads a URL into the WebView.
        initWeb();
        Map<String, String> maps = new HashMap<>();
        maps.put("id", mNewId);
        presenter.getNewDetail(this, getToken(), maps);

    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // mNewId seeds the detail, collect, share and page-URL requests.
        mNewId = bundle.getString("id");
        return super.initArgs(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume, so a login finished on another screen enables sharing when the user
        // comes back.
        hasLogin = PreferenceHelper.readBoolean(this, "dormelix", "has_logged");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "6");
        maps.put("target", mNewId);
        // Share data is refetched on every resume; the reply arrives in savaParm.
        presenter.getShareParm(this, getToken(), maps);
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Clients are detached before destroy so late page callbacks cannot reach the finishing
        // activity; nulling the field makes the null check in goBack skip the destroyed view.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The current page is reloaded every time the screen stops.
        mWebView.reload();
    }

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter();
    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void showView(String id, String collect, String title, String content, String time, String source) {
        // Only collect is used from the detail reply. The page URL is built from mNewId rather
        // than the id argument, so it follows the latest intercepted link.
        this.collect = collect;
        if ("1".equals(this.collect)) {
            mTitleBar.setImgRightLeftReasoure(R.drawable.icon_school_collectiion_selected);
        } else {
            mTitleBar.setImgRightLeftReasoure(R.drawable.icon_school_collection_default);
        }
        mPath = "http://wx.newsportal.example/homePage/news/" + mNewId + "?id=" + mNewId + "&platform=Android";

        if (null != mPath && mPath.length() > 0) {
            mWebView.loadUrl(mPath);
        }

    }

    @SuppressLint("JavascriptInterface")
    private void initWeb() {

        // A 3dp horizontal bar is added as a child of the WebView so it sits over the top of the
        // page.
        progressHeight = AutoSizeUtils.dp2px(mContext, 3);
        progressbar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight));
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_webview_progress);
        progressbar.setProgressDrawable(drawable);
        mWebView.addView(progressbar);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            // An empty full-size frame is returned as the placeholder shown while a video loads.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(NewsDetailWebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            // Entering fullscreen video also forces landscape; onHideCustomView below returns to
            // portrait.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
                //设置全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
                //取消全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; any lower value shows it again, so each new load
                // redisplays it, e.g. 40 shows the bar at 40%, then 100 hides it.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
            }

            // A page opening a new window gets a WebView that is never added to the layout; its
            // client catches the first URL and routes it like MyWebViewClient, so pop-up links
            // refetch the detail here. Sending resultMsg with that view in the transport and
            // returning true tells WebView the window was supplied.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        LogUtils.e("web:" + url);
                        Map<String, String> maps = URLRequest(url);
                        mNewId = maps.get("id");
                        if (null != mNewId && mNewId.length() > 0) {
                            Map<String, String> maps1 = new HashMap<>();
                            maps1.put("id", mNewId);
                            presenter.getNewDetail(NewsDetailWebActivity.this, getToken(), maps1);
                        } else {
                            try {
                                mNewId = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("/") + 33);
                                Map<String, String> maps1 = new HashMap<>();
                                maps1.put("id", mNewId);
                                presenter.getNewDetail(NewsDetailWebActivity.this, getToken(), maps1);
                            } catch (Exception e) {
                                mWebView.loadUrl(url);
                            }

                        }
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        // A long press on an image in NewsWebView passes the image URL to the save dialog.
        mWebView.setLongCallBack(img -> showBottomDialog(img));

    }

    /**
     * Builds a full-width dialog anchored to the bottom; cancel only dismisses it, while save
     * leaves it open until the background save reports through mHandler.
     */
    @SuppressLint("RestrictedApi")
    private void showBottomDialog(String img) {
        View inflate = View.inflate(this, R.layout.dialog_save_img, null);
        mDialog = new Dialog(this, R.style.MyDialogStyleBottom);
        mDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView pz = inflate.findViewById(R.id.tv_save);
        TextView qx = inflate.findViewById(R.id.tv_cancel);

        qx.setOnClickListener(v -> mDialog.dismiss());
        // Downloading and writing the image run on a new thread so neither blocks the main thread.
        pz.setOnClickListener(v -> {
            new Thread(() -> {
                Bitmap a = StringUtils.returnBitMap(img);
                saveImageToPhotos(mContext, a);
            }).start();
        });
        WindowManager wm = getWindowManager();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = wm.getDefaultDisplay().getWidth() * 1; // 宽度设置为全屏
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        mDialog.show();

    }

    /**
     * Runs on the save thread. Writes the bitmap as a quality-100 JPEG named from the current
     * millisecond time, e.g. newsapp_<millis>.jpg, into a "newsapp" folder under external storage,
     * registers it with MediaStore and broadcasts a media scan. A failed write or insert posts
     * SAVE_FAILURE and returns at once, so SAVE_SUCCESS is posted only after both succeed.
     */
    private void saveImageToPhotos(Context context, Bitmap bitmap) {

        //获取系统指定文件夹的一个路径
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path, "newsapp");
        if (!dir.exists()) {
            // mkdir creates only this last folder and its result is not checked; a failure shows
            // up as FileNotFoundException when the stream opens.
            dir.mkdir();
        }
        String fileName = "newsapp_" + System.currentTimeMillis() + ".jpg";
        File outputFile = new File(dir, fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } finally {
            // The finally block also closes the stream when compress or flush throws before the
            // close in the try block.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //其次把文件插入到系统图库
        try {
            // The gallery gets its own entry for the saved file; a FileNotFoundException here ends
            // the save as a failure.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    outputFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Message message2 = mHandler.obtainMessage(SAVE_FAILURE);
            message2.sendToTarget();
            return;
        }
        //最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(outputFile));
        context.sendBroadcast(intent);

        Message message = mHandler.obtainMessage(SAVE_SUCCESS);
        message.sendToTarget();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so messages from
     * the save thread are handled on the main looper; both outcomes toast and close the dialog if
     * it is still showing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case SAVE_SUCCESS:
                    ToastUtil.showToastShort(mContext, "图片保存成功,请到相册查找");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;

                case SAVE_FAILURE:
                    ToastUtil.showToastShort(mContext, "图片保存失败,请稍后再试...");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
            }
        }

    };

    /**
     * Returns the text between the first and second '?' of the trimmed, lower-cased URL, or null
     * when nothing follows a '?'. Example: "A/B?ID=7&X" gives "id=7&x", and "A/B" gives null; keys
     * and values are both lower-cased.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrTemp = null;
        arrTemp = strURL.trim().toLowerCase().split("[?]");
        if (strURL.trim().toLowerCase().length() > 1 && arrTemp.length > 1) {
            if (arrTemp[1] != null) {
                strAllParam = arrTemp[1];
            }
        }

        return strAllParam;
    }

    //将url参数转换成map
    public static Map<String, String> URLRequest(String URL) {
        // Splits the query into pairs: "id=7&x" gives {id=7, x=""}; for "k=v=w" only "v" is kept;
        // a repeated key keeps its last value. With no query the map is empty, so get("id")
        // returns null.
        Map<String, String> mapRequest = new HashMap<>();

        String[] arrSplit;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // Empty segments, as between the two '&' of "a&&b", add no key.
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值，值记为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 设置隐藏状态栏或底部栏
     */
    private void setStatusBarVisibility(boolean visible) {
        // The mask limits the change to FLAG_FULLSCREEN, leaving the window's other flags as they
        // are.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 显示自定义Viewview
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // While a video is already fullscreen, a second one is refused at once by telling its
        // callback it was hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The black holder covers the whole decor view, title bar included, and the status bar is
        // hidden with it.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * 隐藏自定义view
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The callback is told only after the container is removed, so WebView takes the video
        // back into the page.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);

    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Every touch is consumed, so taps on the fullscreen video never reach the views
         * underneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back leaves fullscreen video first; otherwise it walks WebView history and
                // closes the screen when there is nothing to go back to.
                if (customView != null) {
                    hideCustomView();
                } else {
                    onBackPressed();
                }
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Back is handed to the presenter; the view's goBack below steps back in WebView history or
     * finishes the screen.
     */
    @Override
    public void onBackPressed() {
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

    /**
     * Refetches the detail for mNewId, so showView redraws the collect icon from the server's
     * state and reloads the page.
     */
    @Override
    public void success() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", mNewId);
        presenter.getNewDetail(this, getToken(), maps);
    }

    @Override
    public void savaParm(String imgUrl, String content, String title, String url) {
        this.mUrl = url;
        this.mImgUrl = imgUrl;
        this.mContent = content;
        this.mTitle2 = title;
    }

    @Override
    public void returnLogin() {
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        openActivity(LoginActivity.class);
    }

    /**
     * shouldOverrideUrlLoading returns true for every URL, so the WebView never follows a link by
     * itself; links either trigger a detail fetch or are loaded explicitly.
     */
    private class MyWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("aaa:" + url);
            // URLs starting with "intent" or "youku" fall into the empty branch and, since true is
            // still returned, are never loaded.
            if(url.startsWith("intent")||url.startsWith("youku")){
            }else {
                LogUtils.e("web:" + url);
                // An "id" query parameter is used first; its value is lower-cased by
                // TruncateUrlPage.
                Map<String, String> maps = URLRequest(url);
                mNewId = maps.get("id");
                if (null != mNewId && mNewId.length() > 0) {
                    Map<String, String> maps1 = new HashMap<>();
                    maps1.put("id", mNewId);
                    presenter.getNewDetail(NewsDetailWebActivity.this, getToken(), maps1);
                } else {
                    try {
                        // Without an id parameter, the 32 characters after the last '/' are taken
                        // as the id; any longer tail is cut at 32, and a shorter one makes
                        // substring throw, so the URL is loaded directly instead.
                        mNewId = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("/") + 33);
                        Map<String, String> maps1 = new HashMap<>();
                        maps1.put("id", mNewId);
                        presenter.getNewDetail(NewsDetailWebActivity.this, getToken(), maps1);
                    } catch (Exception e) {
                        mWebView.loadUrl(url);
                    }
                }
            }
            return true;
        }
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Network image loading is switched on after each page finishes.
            view.getSettings().setBlockNetworkImage(false);
            LogUtils.e("finish:" + new Date());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.e("start:" + new Date());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            // Focus is taken back after each zoom change.
            mWebView.requestFocus();
            mWebView.requestFocusFromTouch();
        }
    }
}
