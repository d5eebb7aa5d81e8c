/*
 * Shows one lecturer's profile and lets the user share it or add it to or remove it from their
 * collection. initArgs takes the lecturer id and title from the launch bundle, and initData
 * requests the details, which come back through showInfo. showInfo fills the avatar, name, title
 * and HTML description and records the collection state. Each onResume re-reads the login flag and
 * requests share parameters, which arrive in savaParm and feed the share dialog. After a
 * collection change succeeds, success() requests the details again, so the collection state and
 * its icon follow the server.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.SchoolTeacherBean;
import com.dormelix.user.presenter.LecturerDetailPresenter;
import com.dormelix.user.ui.iview.ILecturerDetailView;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.ShareUtils;
import com.dormelix.user.widgets.MyWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金牌讲师详情页
 */

public class LecturerDetailActivity extends BaseTitleBarActivity<LecturerDetailPresenter> implements ILecturerDetailView {
    @BindView(R.id.img_pic)
    CircleImageView mImgPic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.webView)
    MyWebView mWebView;
    /**
     * Lecturer id from the launch bundle; sent as "id" for the details and as "target" for share
     * parameters and collection requests.
     */
    private String mId;
    private String mTitle;
    private IWXAPI mWxAapi;
    private String mUrl;
    private String mImgUrl;
    private String mContent;
    /**
     * mUrl, mImgUrl, mContent and mTitle2 stay null until savaParm receives the share parameters
     * requested in onResume.
     */
    private String mTitle2;
    public Tencent mTencent;
    /**
     * Collection state as a string: "1" shows the selected icon and makes the next tap cancel, any
     * other value makes the next tap collect; showInfo overwrites it.
     */
    private String collect = "0";
    /**
     * Read again on every onResume, so coming back from the login screen updates whether sharing
     * is allowed.
     */
    private boolean hasLogin;

    @Override
    protected void onResume() {
        super.onResume();
        hasLogin = PreferenceHelper.readBoolean(this, "dormelix", "has_logged");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("target", mId);
        // Type "4" is the same code passed to collect, cancelCollect and the share dialog for
        // lecturer content.
        presenter.getShareParm(this, getToken(), map);
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("讲师详情");
        mTitleBar.setOnRightImgRightRightAndClickListner(R.drawable.icon_school_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasLogin) {
                    new ShareUtils(LecturerDetailActivity.this, mContext, mTencent, mWxAapi, mUrl, mTitle2, mContent, mImgUrl).showDialog("4", mId);
                }else {
                    // Not logged in: returnLogin wipes the stored session and opens the login
                    // screen before the toast is shown.
                    returnLogin();
                    ToastUtil.showToastShort(LecturerDetailActivity.this, "未登录");
                }
            }
        });
        mTitleBar.setOnRightImgRightLeftAndClickListner(R.drawable.icon_school_collection_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the state last set by showInfo; before the details arrive collect is still
                // "0", so a tap sends a collect request.
                if (collect.equals("0")) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("target", mId);
                        object.put("type", "4");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Collecting sends a JSON body, while cancelling sends the same target and
                    // type as a map.
                    presenter.collect(LecturerDetailActivity.this, getToken(), object.toString());
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("target", mId);
                    map.put("type", "4");
                    presenter.cancelCollect(LecturerDetailActivity.this, getToken(), map);
                }
            }
        });
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Web settings are applied here, before showInfo loads any HTML into the view.
        initWeb();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .statusBarColor(R.color.white)
                .init();
        mWxAapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        mWxAapi.registerApp("WECHAT_APP_ID");
        mTencent = Tencent.createInstance("QQ_APP_ID", this);
    }

    private void initWeb() {
        WebSettings settings = mWebView.getSettings();
        // High density gets FAR zoom, medium gets MEDIUM and low gets CLOSE; any other density
        // keeps the WebView's default zoom.
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        settings.setJavaScriptEnabled(true);// 打开js支持
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);//不可放大、缩小
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);//此处按照页面宽度进行加载
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);//开启http缓存
        settings.setDomStorageEnabled(true);//设置可以使用本地存储
        settings.setGeolocationEnabled(true);//设置定位
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        mWebView.setVerticalScrollBarEnabled(false); //禁用垂直滚动条
        mWebView.setVerticalScrollbarOverlay(false);  //垂直覆盖层滚动条
        mWebView.setHorizontalScrollBarEnabled(false); //禁用水平滚动条
        mWebView.setHorizontalScrollbarOverlay(false);  //水平覆盖层滚动条
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Removes these named JavaScript interfaces so scripts in the loaded HTML cannot call
        // them.
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        presenter.getTeacherInfo(this, getToken(), map);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Runs before initData, which relies on mId; the title is stored but not used elsewhere in
        // this class.
        mId = bundle.getString("id");
        mTitle = bundle.getString("title");
        return super.initArgs(bundle);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.actiivty_lecturer_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected LecturerDetailPresenter createPresenter() {
        return new LecturerDetailPresenter();
    }

    @Override
    public void showInfo(SchoolTeacherBean.AcademicTeacherListBean data) {
        ImageLoaderUtils.loadCirclrImage(this, data.getAvatarPath(), 0, mImgPic);
        mTvName.setText(data.getName());
        mTvLevel.setText(data.getProfessionalTitle());
        // The description is an HTML string loaded with no base URL, so the page has no origin of
        // its own.
        mWebView.loadDataWithBaseURL(null, data.getInformationAndPath(), "text/html", "utf-8", null);
        // Appending "" turns whatever type getInCollection returns into a string, so the "1"
        // comparison and the click handler's "0" check work on text.
        collect = data.getInCollection() + "";
        if ("1".equals(collect)) {
            mTitleBar.setImgRightLeftReasoure(R.drawable.icon_school_collectiion_selected);
        } else {
            mTitleBar.setImgRightLeftReasoure(R.drawable.icon_school_collection_default);
        }
    }

    @Override
    public void success() {
        // Called after a collection change; it re-requests the details so showInfo refreshes
        // collect and the icon.
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        presenter.getTeacherInfo(this, getToken(), map);
    }

    @Override
    public void savaParm(String img_url, String content, String title, String link_url) {
        // Stores the share fields that the share button passes to ShareUtils.
        mUrl = link_url;
        mImgUrl = img_url;
        mContent = content;
        mTitle2 = title;
    }

    @Override
    public void returnLogin() {
        // Clears the login flag, token and user type and sets the change flag before opening the
        // login screen, so every screen that reads these values sees a logged-out user.
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        openActivity(LoginActivity.class);
    }
}
