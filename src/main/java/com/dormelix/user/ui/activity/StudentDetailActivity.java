/*
 * Shows one student's profile, chosen by the "id" in the starting Bundle, and lets the user
 * collect or uncollect it and share it. initArgs stores mId, which initData, onResume and both
 * title-bar buttons all put into their requests. showInfo fills the views, loads the HTML into the
 * web view and records the collection state in collect. The collect button reads that state to
 * pick between collect and cancelCollect, and success fetches the record again. onResume reads the
 * login flag and requests share parameters, which arrive in savaParm and are handed to ShareUtils
 * when share is tapped.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.SchoolStudentBean;
import com.dormelix.user.presenter.StudentDetailPresenter;
import com.dormelix.user.ui.iview.IStudentDetailView;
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
 * name：优秀精英详情
 */
public class StudentDetailActivity extends BaseTitleBarActivity<StudentDetailPresenter> implements IStudentDetailView {

    @BindView(R.id.img_pic)
    CircleImageView mImgPic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birth_place)
    TextView mTvBirthPlace;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_certificate)
    TextView mTvCertificate;
    @BindView(R.id.webView)
    MyWebView mWebView;


    private String mId;
    private String mTitle;

    /**
     * Collection state: "0" until showInfo sets it from the server, and "1" when the item is
     * collected. The button checks only for "0", so any other value takes the cancel path.
     */
    private String collect = "0";
    /**
     * Read again on every onResume, so it reflects a login finished in LoginActivity once the user
     * comes back.
     */
    private boolean hasLogin;
    /**
     * The share fields stay null until savaParm delivers them after the getShareParm request
     * started in onResume.
     */
    private String mImgUrl;
    private String mUrl;
    private String mTitle2;
    private String mContent;
    public Tencent mTencent;          //qq分享
    private IWXAPI mWxAapi;  //微信分享

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("学员详情");
        mTitleBar.setOnRightImgRightRightAndClickListner(R.drawable.icon_school_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing requires a stored login. Otherwise returnLogin clears the saved session
                // and opens the login screen.
                if (hasLogin) {
                    new ShareUtils(StudentDetailActivity.this, mContext, mTencent, mWxAapi, mUrl, mTitle2,
                            mContent, mImgUrl).showDialog("5", mId);
                } else {
                    returnLogin();
                    ToastUtil.showToastShort(StudentDetailActivity.this, "未登录");
                }
            }
        });
        mTitleBar.setOnRightImgRightLeftAndClickListner(R.drawable.icon_school_collection_default, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collecting sends target and type as a JSON string body, while cancelling sends
                // the same pair as a map. The type value "5" matches the one used for share
                // parameters and ShareUtils.showDialog.
                if (collect.equals("0")) { //未收藏
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("target", mId);
                        jsonObject.put("type", "5");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    presenter.collect(StudentDetailActivity.this, getToken(), jsonObject.toString());
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("target", mId);
                    map.put("type", "5");
                    presenter.cancelCollect(StudentDetailActivity.this, getToken(), map);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the "has_logged" flag from the "dormelix" preferences, the same key that
        // returnLogin sets to false.
        hasLogin = PreferenceHelper.readBoolean(this, "dormelix", "has_logged");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "5");
        map.put("target", mId);
        // Share parameters are requested again on every resume, keyed by the same type and target
        // as collect.
        presenter.getShareParm(this, getToken(), map);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initWeb();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).titleBar(mTitleBar).init();
        // The WXAPI client is created and registered with the same app id string, and the Tencent
        // instance gets its own id. ShareUtils receives both when share is tapped.
        mWxAapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxAapi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    private void initWeb() {
        WebSettings setting = mWebView.getSettings();
        // 按屏幕密度设置默认缩放
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Density 240 maps to FAR, 160 to MEDIUM and 120 to CLOSE. Any other density keeps the
        // WebView's default zoom.
        if (densityDpi == 240) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        // 设置WebView的一些属性
        setting.setAllowFileAccess(false);
        // JavaScript runs in the HTML that showInfo loads. Pages may also open windows
        // automatically, since multiple windows are allowed below.
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(true);
        // 开启DOM storage API 功能
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        // 启用定位
        setting.setGeolocationEnabled(true);

        setting.setLoadWithOverviewMode(true);
        setting.setDisplayZoomControls(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setAppCacheMaxSize(Long.MAX_VALUE);// 设置HTML缓存大小的上限，便于大量图片的缓存

        // Mode 2 is WebSettings.LOAD_NO_CACHE, so resources are fetched from the network rather
        // than the cache.
        setting.setCacheMode(2);
        setting.setTextSize(WebSettings.TextSize.LARGEST);

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalScrollbarOverlay(false);
        // Mode 2 is View.OVER_SCROLL_NEVER.
        mWebView.setOverScrollMode(2);
        // 避免Android系统的漏洞
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
    }


    @Override
    protected void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        // The info request keys the record as "id", while the collect and share requests send the
        // same value as "target".
        map.put("id", mId);
        presenter.getStudentInfo(this, getToken(), map);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // mId is read here and sent with every request this activity makes. If the Bundle has no
        // "id", getString returns null.
        mId = bundle.getString("id");
        mTitle = bundle.getString("title");
        return super.initArgs(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_student_detail;
    }

    @Override
    protected StudentDetailPresenter createPresenter() {
        return new StudentDetailPresenter();
    }

    @Override
    public void showInfo(SchoolStudentBean.AcademicStudentListBean academicStudentListBean) {
        // The fields are copied straight from the bean into the bound views and the circular
        // avatar image.
        ImageLoaderUtils.loadCirclrImage(this, academicStudentListBean.getAvatarPath(), 0, mImgPic);
        mTvName.setText(academicStudentListBean.getName());
        mTvSex.setText(academicStudentListBean.getGenderStr());
        mTvBirthPlace.setText(academicStudentListBean.getNativePlace());
        mTvPosition.setText(academicStudentListBean.getOccupation());
        mTvCertificate.setText(academicStudentListBean.getCredential());
        // The value is loaded as an HTML string, not fetched as a URL. With a null base URL,
        // relative links resolve against about:blank.
        mWebView.loadDataWithBaseURL(null, academicStudentListBean.getInformationAddPath(), "text/html", "utf-8", null);
        // Appending "" turns the returned value into its string form, so it can be compared with
        // "0" and "1" here and in the collect button.
        collect = academicStudentListBean.getInCollection() + "";
        if ("1".equals(collect)) {
            mTitleBar.setImgRightLeftReasoure(R.drawable.icon_school_collectiion_selected);
        } else {
            mTitleBar.setImgRightLeftReasoure(R.drawable.icon_school_collection_default);
        }
    }

    @Override
    public void success() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        presenter.getStudentInfo(this, getToken(), map);
    }

    @Override
    public void savaParm(String imgUrl, String content, String title, String url) {
        mUrl = url;
        mImgUrl = imgUrl;
        mContent = content;
        mTitle2 = title;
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
}
