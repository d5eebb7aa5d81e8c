/*
 * Shows one car model's detail page and, from it, the test-drive and order dialogs. initArgs reads
 * the car id (plus a store id when type is "1"), and initWidget configures the web view, the
 * WeChat and QQ share clients and the fading title bar before asking the presenter for the detail.
 * showDetail fills the page and rebuilds five lists that run in parallel with mHistoryList, one
 * entry per version. The dialogs built in hasLogin and hasLogin2 look up those lists by the tapped
 * tag's index. onResume reloads the detail after a store was picked elsewhere and fetches share
 * parameters on every resume.
 */
package com.dormelix.user.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.CarDetailAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.CarDetailBean;
import com.dormelix.user.bean.CarHistoryBean;
import com.dormelix.user.bean.StoreBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.presenter.CarDetailPresenter;
import com.dormelix.user.ui.iview.ICarDetailView;
import com.dormelix.user.utils.GlideImageLoader;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.ShareUtils;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.MyListView;
import com.dormelix.user.widgets.MyScrollView;
import com.dormelix.user.widgets.MyWebView;
import com.dormelix.user.widgets.flowlayout.FlowLayout;
import com.dormelix.user.widgets.flowlayout.TagAdapter;
import com.dormelix.user.widgets.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailActivity extends BaseActivity<CarDetailPresenter> implements ICarDetailView {

    /**
     * Views are injected by ButterKnife from activity_car_detail, which BaseActivity inflates
     * through getContentLayoutId; each id below must exist in that layout.
     */
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.car_audi)
    TextView carAudi;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_price)
    TextView carPrice;
    @BindView(R.id.tv_config)
    TextView tvConfig;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_quick_time)
    TextView tvQuickTime;
    @BindView(R.id.tv_rate_time)
    TextView tvRateTime;
    @BindView(R.id.my_listview)
    MyListView myListview;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_questing)
    TextView tvQuesting;
    @BindView(R.id.tv_try_drive)
    TextView tvTryDrive;
    @BindView(R.id.tv_order_car)
    TextView tvOrderCar;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.web_detail)
    MyWebView webDetail;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_store_more)
    ImageView imgStoreMore;
    @BindView(R.id.ll_type)
    LinearLayout mllType;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;

    private CarDetailAdapter mAdapter;
    /**
     * This list is owned by the activity and shared by reference with mAdapter, so showDetail
     * refills this same instance rather than replacing it.
     */
    private List<CarDetailBean.VersionListBean> mlist = new ArrayList<>();

    private String mCarId;
    private String mType;
    private String mStoreId;
    private String mCarType;
    /**
     * Status bar height in pixels, subtracted from the title-bar fade threshold in the scroll
     * listener.
     */
    private int statusBarHeight;
    /**
     * Scroll distance in dp over which the title bar fades from transparent to white; dpToPxInt
     * converts it to pixels for each comparison.
     */
    private int topHeight = 290;
    private String mUrl;
    private String mImgUrl;
    private String mContent;
    private String mTitle;

    private IWXAPI mWxAapi;
    public Tencent mTencent;
    private String storeId;
    private String storePhone;
    private String storeName;
    private String storeAddress;
    private String storeDistance;
    private String storeImage;
    private String carImg;
    private String versionName;
    private String versionId;
    /**
     * Collection state as text: "1" shows the selected icon. The ll_collect click sends a collect
     * request only for "0" and a cancel request for anything else, including null before the
     * detail arrives.
     */
    private String mCollect;
    private String isFinish;
    private String type;
    private TextView mTvConfirm;
    private TagFlowLayout mFlVersion;
    /**
     * Login flag, read again in every onResume; the share button checks it.
     */
    private boolean hasLogin;
    /**
     * Rebuilt for each dialog over mHistoryList, so tags and the parallel lists below share one
     * index per car version.
     */
    TagAdapter<CarHistoryBean> mHistoryAdapter;
    List<CarHistoryBean> mHistoryList = new ArrayList<>();

    /**
     * These five lists are filled in one loop in showDetail, so index i of each refers to version
     * i; the tag click handlers read them all at the same position.
     */
    private ArrayList<String> carIds = new ArrayList<>();
    private ArrayList<String> activityTypeCars = new ArrayList<>();
    private ArrayList<String> reserveMoneys = new ArrayList<>();
    private ArrayList<String> deductionMoneys = new ArrayList<>();

    private ArrayList<Double> systemPrices = new ArrayList<>();
    private String orderMoney;
    private String activityType;
    private String deductionMoney;
    private Double systemPrice;
    /**
     * Installment state for the order dialog: term in months, down-payment fraction and per-term
     * multiplier. hasLogin2 resets all three each time it opens.
     */
    private String mMonth = "12";
    private double mPer = 0.3;
    private double mBaseMoney;
    /**
     * Set only by checkInStock from the selected version; both confirm buttons proceed only when
     * it is true.
     */
    private boolean isInStock = true;

    @Override
    protected CarDetailPresenter createPresenter() {
        return new CarDetailPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The store id is read only for type "1". For other types mStoreId stays null and the
        // detail request is sent without a storeId.
        mCarId = bundle.getString("vehicleBasicId");
        type = bundle.getString("type");
        isFinish = bundle.getString("isFinish");
        if ("1".equals(type)) {
            mStoreId = bundle.getString("storeId");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        // super.initWidget runs first so the views bound from the layout exist before initWeb and
        // the listeners use them.
        super.initWidget(bundle);
        initWeb();
        // Stays true while this page is the entry point; it is cleared only when the user
        // continues to TryDriveActivity or OrderCarActivity.
        Constants.TO_CAR_DETAIL = true;

        statusBarHeight = ScreenUtils.getStatusHeight(this);

        // Puts the title bar under a transparent status bar. The scroll listener re-runs the same
        // setup with changing alpha and font colour.
        ImmersionBar.with(this)
                .titleBar(mRlTitleBar)
                .transparentStatusBar()
                .init();
        // One WeChat client and one QQ instance are created per activity and handed to ShareUtils
        // when the share button is tapped.
        mWxAapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxAapi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        // The first detail request carries the location from Constants, the car id and, for type
        // "1" only, the launching store id.
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", Constants.LAT);
        map.put("lng", Constants.LNG);
        if (type.equals("1")) {
            map.put("storeId", mStoreId);
        }
        map.put("vehicleBasicId", mCarId);
        // Results are rendered in showDetail, the ICarDetailView callback that receives a
        // CarDetailBean.
        presenter.getData(this, getToken(), map);

        // The adapter is created after the request is sent. It starts empty and fills when
        // showDetail updates mlist and calls notifyDataSetChanged.
        mAdapter = new CarDetailAdapter(this, mlist);
        myListview.setAdapter(mAdapter);

        scroll.setOnScrollListener(scrollY -> {
            // The title bar turns fully opaque once scrollY passes dpToPxInt(topHeight) -
            // statusBarHeight. Below that point, alpha is scaled against the full topHeight, so
            // it never reaches 255 before the switch. Example: if dpToPxInt(290) gives 870, a
            // scrollY of 435 yields alpha 127.
            if (scrollY > ScreenUtils.dpToPxInt(this, topHeight) - statusBarHeight) {
                mRlTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                // Past the threshold the bar is solid white, so the status bar switches to dark
                // font and the back and share icons switch to their dark variants.
                ImmersionBar.with(this)
                        .titleBar(mRlTitleBar)
                        .transparentStatusBar()
                        .statusBarDarkFont(true)
                        .init();
                imgBack.setBackgroundResource(R.drawable.icon_school_back);
                imgShare.setBackgroundResource(R.drawable.icon_school_share);
            } else {
                float alpha = (float) scrollY / ScreenUtils.dpToPxInt(this, topHeight) * 255;
                mRlTitleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                // barAlpha gets the same fraction as the background, from 0 at the top to just
                // under 1 near the threshold, so the status bar fades in step with the title bar.
                ImmersionBar.with(this)
                        .titleBar(mRlTitleBar)
                        .transparentStatusBar()
                        .barAlpha(alpha / 255)
                        .statusBarDarkFont(false)
                        .init();
                imgBack.setBackgroundResource(R.drawable.btn_store_back);
                imgShare.setBackgroundResource(R.drawable.btn_store_share);
            }
        });
    }


    /**
     * Configures the web view that shows the HTML description loaded in showDetail; it must run
     * before any content is loaded.
     */
    private void initWeb() {
        WebSettings webSettings = webDetail.getSettings();
        //如果访问的页面中要与Javascript交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置是否可以访问本地文件
        webSettings.setAllowFileAccess(false);

        //是否可以缩放（平板的时候）
        webSettings.setSupportZoom(false);
        //是否启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //是否使用宽视域（平板的时候）
        webSettings.setUseWideViewPort(true);
        //启动应用缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportMultipleWindows(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDisplayZoomControls(false);
        // SINGLE_COLUMN together with wide viewport and overview mode fits the loaded HTML to the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Detaches any Java objects registered under these three names before content is loaded
        // into the view.
        webDetail.removeJavascriptInterface("accessibility");
        webDetail.removeJavascriptInterface("accessibilityTraversal");
        webDetail.removeJavascriptInterface("searchBoxJavaBridge_");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both values are read again on every resume, so a login or logout made on another screen
        // takes effect here.
        mType = PreferenceHelper.readString(this, "dormelix", "user_type");
        hasLogin = PreferenceHelper.readBoolean(this, "dormelix", "has_logged");
        // One-shot flag. It is cleared before the store is read, so a later resume without a new
        // store selection does not reload again.
        if (Constants.TO_SELECT_STORE) {
            Constants.TO_SELECT_STORE = false;
            storeId = PreferenceHelper.readString(mContext, "dormelix", "store_id", "");
            storeName = PreferenceHelper.readString(mContext, "dormelix", "store_name'", "");
            storeAddress = PreferenceHelper.readString(mContext, "dormelix", "store_address", "");
            storeDistance = PreferenceHelper.readString(mContext, "dormelix", "store_distance", "");
            storeImage = PreferenceHelper.readString(mContext, "dormelix", "store_image", "");
            // The store views update only when a store id is present, but the reload below runs
            // either way and may send an empty storeId.
            if (storeId != null && storeId.length() > 0) {
                ImageLoaderUtils.loadImage(this, storeImage, 0, imgStore);

                tvStoreName.setText(storeName);
                tvStoreAddress.setText(storeAddress);
                tvStoreDistance.setText(storeDistance);
            }

            // A reload for the picked store; showDetail then overwrites the store views with
            // whatever store the response carries.
            HashMap<String, String> map = new HashMap<>();
            map.put("lat", Constants.LAT);
            map.put("lng", Constants.LNG);
            map.put("storeId", storeId);
            map.put("vehicleBasicId", mCarId);
            presenter.getData(this, getToken(), map);
        }

        // Share parameters (type "3" with the car id as target) are fetched on each resume and
        // stored by savaParm for the share dialog.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("target", mCarId);
        presenter.getShareParm(this, getToken(), map);
    }


    @OnClick({R.id.tv_questing, R.id.tv_try_drive, R.id.tv_order_car, R.id.tv_config, R.id.img_store_more, R.id.ll_collect, R.id.rl_back, R.id.rl_share
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_questing:
                // A centred dialog shows the store phone number taken from the last detail
                // response; Call goes through call(), Cancel just dismisses.
                View views = View.inflate(this, R.layout.dialog_questing, null);
                final Dialog dlg = new Dialog(this, R.style.MyDialogStyleBottom);
                dlg.setContentView(views, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mTvPhone = (TextView) views.findViewById(R.id.tv_phone);
                TextView mTvCancel = (TextView) views.findViewById(R.id.tv_cancel);
                mTvPhone.setText(checkNull(storePhone));
                TextView mTvCall = (TextView) views.findViewById(R.id.tv_call);

                mTvCancel.setOnClickListener(v -> {
                    dlg.dismiss();
                });
                mTvCall.setOnClickListener(v -> call(dlg));

                WindowManager m = getWindowManager();
                Window dialogWindow = dlg.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                // Integer arithmetic: a 1080-pixel screen gives 1080 * 9 / 10 = 972 pixels of
                // dialog width.
                p.width = (int) (m.getDefaultDisplay().getWidth() * 9 / 10); // 宽度为屏幕宽度的十分之九
                p.y = 0;
                dialogWindow.setAttributes(p);
                dlg.show();
                break;

            case R.id.tv_try_drive:
                // Users whose stored type is "5" get a no-permission toast and no request.
                if ("5".equals(mType)) {
                    ToastUtil.showToastShort(this, "无权限");
                    return;
                }
                // The second argument tells the presenter which flow asked, "1" here and "2" for
                // ordering; the dialogs themselves are built in hasLogin and hasLogin2.
                presenter.getUserInfo(this, getToken(), "1");
                break;
            case R.id.tv_order_car:
                if ("5".equals(mType)) {
                    ToastUtil.showToastShort(this, "无权限");
                    return;
                }
                presenter.getUserInfo(this, getToken(), "2");
                break;
            case R.id.tv_config:
                Intent intent = new Intent(this, CarConfigWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("carId", mCarId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The picked store is read back in onResume when Constants.TO_SELECT_STORE is set.
            case R.id.img_store_more:
                Intent intent1 = new Intent(this, SelectStoreActivity.class);
                intent1.putExtra("carId", mCarId);
                startActivity(intent1);
                break;

            case R.id.ll_collect:
                // Collecting sends a JSON body, while cancelling sends the same target and type as
                // a map. Both use type "3", the same value the share-parameter request uses.
                JSONObject object = new JSONObject();
                try {
                    object.put("target", mCarId);
                    object.put("type", "3");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("0".equals(mCollect)) {
                    //收藏
                    presenter.collect(this, getToken(), object.toString());
                } else {
                    //取消收藏
                    HashMap<String, String> map = new HashMap<>();
                    map.put("target", mCarId);
                    map.put("type", "3");
                    presenter.cancelCollect(this, getToken(), map);
                }
                break;

            case R.id.rl_back:
                finish();
                break;

            // Sharing needs a login. Otherwise returnLogin clears the stored session and opens
            // LoginActivity. The share texts come from the last savaParm call and stay null until
            // one arrives.
            case R.id.rl_share:
                if (hasLogin) {
                    ShareUtils shareUtils = new ShareUtils(this, mContext, mTencent, mWxAapi, mUrl, mTitle, mContent, mImgUrl);
                    shareUtils.showDialog("3", mCarId);
                } else {
                    returnLogin();
                    ToastUtil.showToastShort(this, "未登录");
                }
                break;
        }
    }

    /**
     * Without CALL_PHONE permission this only requests it with request code 1 and leaves the
     * dialog open, so the user has to tap Call again after granting. With permission it dials
     * directly and closes the dialog.
     */
    private void call(Dialog dlg) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            //打完电话后dismiss
            Intent intent = new Intent(Intent.ACTION_CALL);
            // storePhone comes from the last showDetail. If it is null, the concatenation produces
            // the text "tel:null".
            Uri data = Uri.parse("tel:" + storePhone);
            intent.setData(data);
            startActivity(intent);
            dlg.dismiss();
        }
    }

    @Override
    public void showDetail(CarDetailBean carDetailBean) {
        if (carDetailBean != null) {
            // The banner is started only when there is at least one image, so an empty list leaves
            // any earlier banner content in place.
            if (carDetailBean.getBasicDetail().getImages() != null && carDetailBean.getBasicDetail().getImages().size() > 0) {
                mBanner.setImages(carDetailBean.getBasicDetail().getImages())
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(3000)
                        //banner设置方法全部调用完毕时最后调用
                        .start();
            }

            // The numeric collect flag becomes "0" or "1" text. Any value other than 1 shows the
            // default icon and grey text.
            mCollect = carDetailBean.getCollect() + "";
            if ("1".equals(mCollect)) {
                imgCollect.setImageResource(R.drawable.icon_experiencestores_collection_selected_two);
                tvCollect.setTextColor(Color.parseColor("#F75940"));
            } else {
                imgCollect.setImageResource(R.drawable.icon_experiencestores_collection_default_two);
                tvCollect.setTextColor(Color.parseColor("#364857"));
            }

            carAudi.setText(carDetailBean.getBasicDetail().getName());
            carImg = carDetailBean.getBasicDetail().getThumbUrl();
            // Displacement is appended to the level text only when it is non-empty. Otherwise the
            // level is shown alone.
            if (carDetailBean.getBasicDetail().getDisplacement() != null && carDetailBean.getBasicDetail().getDisplacement().length() > 0) {
                carType.setText(carDetailBean.getBasicDetail().getLevelStr() + " " + carDetailBean.getBasicDetail().getDisplacement());
            } else
                carType.setText(carDetailBean.getBasicDetail().getLevelStr());
            // The range collapses when both bounds format to the same text. For example, min and
            // max both formatting to "20.5" show "¥20.5万元", not "¥20.5-20.5万元".
            String minPrice = StringUtils.getCarMoney(carDetailBean.getBasicDetail().getMinGuidePrice());
            String maxPrice = StringUtils.getCarMoney(carDetailBean.getBasicDetail().getMaxGuidePrice());
            if (minPrice.equals(maxPrice)) {
                carPrice.setText("¥" + minPrice + "万元");
            } else
                carPrice.setText("¥" + minPrice + "-" + maxPrice + "万元");
            // checkNull guards each spec value before its unit suffix is appended.
            tvBattery.setText(checkNull(carDetailBean.getBasicDetail().getBatteryCapacity()) + "kwh");
            tvDistance.setText(checkNull(carDetailBean.getBasicDetail().getExtensionMileage()) + " km");
            tvQuickTime.setText(checkNull(carDetailBean.getBasicDetail().getRapidChargeTime()) + "小时");
            tvRateTime.setText(checkNull(carDetailBean.getBasicDetail().getCommonChargeTime()) + "小时");
            // mlist is cleared and refilled in place so the adapter built in initWidget sees the
            // new versions.
            mlist.clear();
            mlist.addAll(carDetailBean.getVersionList());
            mAdapter.notifyDataSetChanged();


            // If any version's rounded system price equals 9999999999, both action buttons are
            // hidden. Nothing in this class makes them visible again, so they stay hidden on later
            // reloads.
            for (int i = 0; i < carDetailBean.getVersionList().size(); i++) {
                if ((Math.round(carDetailBean.getVersionList().get(i).getSystemPrice())) - 9999999999L == 0) {
                    tvTryDrive.setVisibility(View.INVISIBLE);
                    tvOrderCar.setVisibility(View.INVISIBLE);
                }
            }


            // The store in the response replaces whatever store onResume displayed. Its id becomes
            // storeId for later reloads and for the dialogs' intents.
            ImageLoaderUtils.loadImage(this, carDetailBean.getStore().getLogoPath(), 0, imgStore);
            storeId = carDetailBean.getStore().getId();
            tvStoreName.setText(carDetailBean.getStore().getStoreName());
            tvStoreAddress.setText(carDetailBean.getStore().getAddress());

            // Distance is rewritten only when present, so an empty value leaves the previous
            // distance text on screen.
            if (carDetailBean.getStore().getDistance() != null && carDetailBean.getStore().getDistance().length() > 0)
                tvStoreDistance.setText(StringUtils.formatTwo(carDetailBean.getStore().getDistance()) + "KM");

            storePhone = carDetailBean.getStore().getContactPhone();

            //弹窗数据
            mHistoryList.clear();
            // All six lists are cleared together and refilled in one loop. That keeps index i
            // aligned across them, which the dialogs rely on.
            activityTypeCars.clear();
            reserveMoneys.clear();
            carIds.clear();
            deductionMoneys.clear();
            systemPrices.clear();
            for (int i = 0; i < carDetailBean.getVersionList().size(); i++) {
                CarHistoryBean carHistoryBean = new CarHistoryBean();
                carHistoryBean.setInStock(carDetailBean.getVersionList().get(i).getInStock());
                carHistoryBean.setName(carDetailBean.getVersionList().get(i).getName());
                mHistoryList.add(carHistoryBean);
                carIds.add(carDetailBean.getVersionList().get(i).getId());
                // The deposit is formatted here once. Deduction and activity type are stored as
                // raw values turned into strings, and system price is kept as a Double for the
                // loan maths.
                reserveMoneys.add(StringUtils.formatMoney(carDetailBean.getVersionList().get(i).getDeposit()));
                deductionMoneys.add(carDetailBean.getVersionList().get(i).getActivityDeductionMoney() + "");
                activityTypeCars.add(carDetailBean.getVersionList().get(i).getActivityType() + "");
                systemPrices.add(carDetailBean.getVersionList().get(i).getSystemPrice());
            }

            // Car type "1" shows the ll_type block and also makes the order dialog show a zero tax
            // amount.
            mCarType = carDetailBean.getBasicDetail().getType() + "";
            if ("1".equals(mCarType)) {
                mllType.setVisibility(View.VISIBLE);
            } else {
                mllType.setVisibility(View.GONE);
            }
        }

        //网页
        if (carDetailBean != null && carDetailBean.getBasicDetail().getContentPath() != null && carDetailBean.getBasicDetail().getContentPath().length() > 0
                && !carDetailBean.getBasicDetail().getContentPath().equals("null")) {
            // The content path holds HTML markup. It is loaded as data with no base URL, and the
            // literal text "null" is skipped like an empty value.
            LogUtils.e(carDetailBean.getBasicDetail().getContentPath());
            String data;
            // Each img tag gets an inline width of 100%, so images scale to the web view's width.
            data = carDetailBean.getBasicDetail().getContentPath().replaceAll("<img", "<img style=\"width:100%\"");
            webDetail.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @Override
    public void success() {
        // Reloads with the store currently shown, falling back to the store id from the
        // launching intent.
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", Constants.LAT);
        map.put("lng", Constants.LNG);
        if (storeId != null && storeId.length() > 0) {
            map.put("storeId", storeId);
        } else if (type.equals("1")) {
            map.put("storeId", mStoreId);
        }
        map.put("vehicleBasicId", mCarId);
        presenter.getData(this, getToken(), map);
    }

    @Override
    public void saveData(List<StoreBean> storeList) {

    }

    /**
     * Stores the share texts and link that the rl_share handler passes to ShareUtils.
     */
    @Override
    public void savaParm(String imgUrl, String content, String title, String url) {
        mUrl = url;
        mImgUrl = imgUrl;
        mContent = content;
        mTitle = title;
    }

    @Override
    public void hasLogin() {
        // Builds the full-width bottom test-drive dialog from the current page texts and the
        // version data that showDetail cached.
        View view = View.inflate(this, R.layout.dialog_drive, null);
        final Dialog dlg = new Dialog(this, R.style.MyDialogStyleBottom);
        dlg.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView imgCar = (ImageView) view.findViewById(R.id.img_car);
        TextView tvCarName = (TextView) view.findViewById(R.id.tv_car_name);
        TextView tvStoreName1 = (TextView) view.findViewById(R.id.tv_store_name);
        TextView tvStoreAd = (TextView) view.findViewById(R.id.tv_store_address);
        tvCarName.setText(checkNull(carAudi.getText().toString().trim()));
        tvStoreName1.setText(checkNull(tvStoreName.getText().toString().trim()));
        tvStoreAd.setText(checkNull(tvStoreAddress.getText().toString().trim()));
        if (carImg != null && carImg.length() > 0) {
            ImageLoaderUtils.loadImage(this, carImg, 0, imgCar);
        }

        //标签
        mFlVersion = (TagFlowLayout) view.findViewById(R.id.fl_version);
        // Each tag is a TextView inflated from fl_version_layout showing the version name at the
        // same index as carIds.
        mHistoryAdapter = new TagAdapter<CarHistoryBean>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, CarHistoryBean s) {
                TextView tv = (TextView) LayoutInflater.from(CarDetailActivity.this).inflate(R.layout.fl_version_layout, mFlVersion, false);
                tv.setText(s.getName());
                return tv;
            }
        };

        //设置默认选中
        if (mHistoryList != null && mHistoryList.size() > 0)
            mHistoryAdapter.setSelectedList(0);
        mFlVersion.setAdapter(mHistoryAdapter);

        // Reads index 0 only when showDetail has filled at least one version.
        if (carIds.size() > 0 && mHistoryList.size() > 0) {
            versionId = carIds.get(0);
            versionName = mHistoryList.get(0).getName();
            checkInStock(0);
        }
        // A tag tap selects that version's id and name and refreshes isInStock. Returning true
        // marks the tap as handled.
        mFlVersion.setOnTagClickListener((View tagView, int position, FlowLayout parent) -> {
            versionId = carIds.get(position);
            versionName = mHistoryList.get(position).getName();
            checkInStock(position);
            return true;
        });

        // Proceeds only when the selected version is in stock. The store id is added only when one
        // is known, and TO_CAR_DETAIL is cleared once the next screen starts.
        mTvConfirm.setOnClickListener(v -> {
            if (isInStock) {
                Intent intent = new Intent(CarDetailActivity.this, TryDriveActivity.class);
                intent.putExtra("carImg", carImg);
                intent.putExtra("carName", carAudi.getText().toString().trim());
                intent.putExtra("carVersionName", versionName);
                intent.putExtra("carVersionId", versionId);
                intent.putExtra("storeName", tvStoreName1.getText().toString().trim());
                if (storeId != null && storeId.length() > 0) {
                    intent.putExtra("storeId", storeId);
                }
                startActivity(intent);
                Constants.TO_CAR_DETAIL = false;
            } else {
                ToastUtil.showToastShort(mContext, "该车型暂时无货，请重新选择");
            }
        });

        WindowManager m = getWindowManager();
        Window dialogWindow = dlg.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Bottom-anchored at the full display width with no vertical offset.
        p.width = (int) (m.getDefaultDisplay().getWidth()); // 宽度为屏幕宽度
        p.y = 0;
        dialogWindow.setAttributes(p);
        dlg.show();
    }

    @Override
    public void returnLogin() {
        // Clears the stored login state, token and user type and flags a user change before
        // opening LoginActivity.
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        openActivity(LoginActivity.class);
    }

    @Override
    public void hasLogin2() {
        // Builds the bottom order dialog with deposit, insurance, tax, down payment and monthly
        // payment for the selected version, plus radio groups for the down-payment fraction and
        // the term.
        View view = View.inflate(this, R.layout.dialog_order_car, null);
        final Dialog dlg = new Dialog(this, R.style.MyDialogStyleBottom);
        dlg.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout llMonth = view.findViewById(R.id.llayout_date);
        view.findViewById(R.id.view_bg);
        ImageView imgCar = view.findViewById(R.id.img_car);
        TextView tvCarName = view.findViewById(R.id.tv_car_name);
        TextView tvStoreName2 = view.findViewById(R.id.tv_store_name2);
        TextView tvStoreAd2 = view.findViewById(R.id.tv_store_address2);
        TextView tvOrderMoney = view.findViewById(R.id.tv_order_money);
        TextView tvSafe = view.findViewById(R.id.tv_safe);
        TextView tvRate = view.findViewById(R.id.tv_rate);
        RadioGroup rgYear = view.findViewById(R.id.rg_year);
        TextView tvMonth = view.findViewById(R.id.tv_month);
        TextView tvFirstPay = view.findViewById(R.id.first_pay);
        RadioGroup rgPer = view.findViewById(R.id.rg_per);

        tvCarName.setText(checkNull(carAudi.getText().toString().trim()));
        tvStoreName2.setText(checkNull(tvStoreName.getText().toString().trim()));
        tvStoreAd2.setText(checkNull(tvStoreAddress.getText().toString().trim()));
        if (carImg != null && carImg.length() > 0) {
            ImageLoaderUtils.loadImage(this, carImg, 0, imgCar);
        }

        //总价
        RadioButton tvTotalMoney = view.findViewById(R.id.tv_total_money);
        // "Total price" hides the installment row and "installment" shows it. The calculated
        // values keep updating either way.
        tvTotalMoney.setOnClickListener(v -> llMonth.setVisibility(View.GONE));

        //分期
        RadioButton tvDateMoney = view.findViewById(R.id.tv_date_money);
        tvDateMoney.setOnClickListener(v -> llMonth.setVisibility(View.VISIBLE));

        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        //标签
        mFlVersion = (TagFlowLayout) view.findViewById(R.id.fl_version);
        mHistoryAdapter = new TagAdapter<CarHistoryBean>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, CarHistoryBean s) {
                TextView tv = (TextView) LayoutInflater.from(CarDetailActivity.this).inflate(R.layout.fl_version_layout, mFlVersion, false);
                tv.setText(s.getName());
                return tv;
            }
        };

        //设置默认选中
        if (mHistoryList != null && mHistoryList.size() > 0)
            mHistoryAdapter.setSelectedList(0);
        mFlVersion.setAdapter(mHistoryAdapter);

        //首次进来默认选中第一个
        if (carIds != null && carIds.size() > 0) {
            versionId = carIds.get(0);
        }

        if (mHistoryList != null && mHistoryList.size() > 0) {
            versionName = mHistoryList.get(0).getName();
            checkInStock(0);
        }

        if (reserveMoneys != null && reserveMoneys.size() > 0) {
            orderMoney = reserveMoneys.get(0);
            tvOrderMoney.setText("定金:￥" + checkNull(reserveMoneys.get(0)));
            mTvConfirm.setText("支付定金:" + checkNull(orderMoney) + "元");
        }

        if (deductionMoneys != null && deductionMoneys.size() > 0) {
            deductionMoney = deductionMoneys.get(0);
        }

        // The defaults are reset on every open so a new dialog starts at 30% down and 12 terms,
        // whatever an earlier dialog left behind.
        mPer = 0.3;
        mMonth = "12";
        mBaseMoney = 883.26;

        if (systemPrices != null && systemPrices.size() > 0) {
            systemPrice = systemPrices.get(0);

            // Insurance text has two fixed amounts, switched at a system price of 200000.
            if (systemPrice > 200000) {
                tvSafe.setText("融一年保险费用约 ¥7903.2");
            } else
                tvSafe.setText("融一年保险费用约 ¥6586");
            // The tax shown is system price divided by 11.7; for example 117000 gives 10000. Car
            // type "1" shows zero instead.
            double v11 = systemPrice / 11.7;
            if ("1".equals(mCarType)) {
                tvRate.setText("融购置税费用r约    ¥0");
            } else
                tvRate.setText("融购置税费用约 ¥" + StringUtils.getCarMoney(v11));

            // First pay is 30% of the price, so 200000 gives 60000. The monthly figure is price *
            // 0.7 * 883.26, formatted by getCarMoney, which matches the reset defaults above.
            tvFirstPay.setText("首付:" + StringUtils.formatMoney((systemPrice * 0.3)) + "元");
            tvMonth.setText("月供约:" + StringUtils.getCarMoney(systemPrice * 0.7 * 883.26) + "元X12期");
        }

        if (activityTypeCars != null && activityTypeCars.size() > 0) {
            activityType = activityTypeCars.get(0);
        }

        // A tag tap reads every parallel list at the same position and recomputes the amounts with
        // the current fraction, term and multiplier, so earlier radio choices carry over to the
        // new version.
        mFlVersion.setOnTagClickListener((View tagView, int position, FlowLayout parent) -> {
            versionId = carIds.get(position);
            versionName = mHistoryList.get(position).getName();
            orderMoney = reserveMoneys.get(position);
            systemPrice = systemPrices.get(position);
            activityType = activityTypeCars.get(position);
            deductionMoney = deductionMoneys.get(position);
            tvOrderMoney.setText("定金:¥" + checkNull(orderMoney));

            mTvConfirm.setText("支付定金:" + checkNull(orderMoney) + "元");
            // The deposit line is hidden when the selected version has no id.
            if (versionId != null && versionId.length() > 0) {
                tvOrderMoney.setVisibility(View.VISIBLE);
            } else
                tvOrderMoney.setVisibility(View.GONE);

            if (systemPrice > 200000) {
                tvSafe.setText("融一年保险费用约 ¥7903.2");
            } else
                tvSafe.setText("融一年保险费用约 ¥6586");
            double v11 = systemPrice / 11.7;

            if ("1".equals(mCarType)) {
                tvRate.setText("融购置税费用r约    ¥0");
            } else
                tvRate.setText("融购置税费用约 ¥" + StringUtils.getCarMoney(v11));
            tvFirstPay.setText("首付:" + StringUtils.formatMoney(mPer * systemPrice) + "元");
            tvMonth.setText("月供约:" + StringUtils.getCarMoney(systemPrice * (1.0 - mPer) * mBaseMoney) + "元X" + mMonth + "期");
            checkInStock(position);
            return true;
        });


        //首付比例选择
        rgPer.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tv_per_thirty:
                    mPer = 0.3;
                    break;
                case R.id.tv_per_forty:
                    mPer = 0.4;
                    break;
                case R.id.tv_per_fifty:
                    mPer = 0.5;
                    break;
                case R.id.tv_per_sixty:
                    mPer = 0.6;
                    break;
                case R.id.tv_per_seventy:
                    mPer = 0.7;
                    break;
                case R.id.tv_per_eighty:
                    mPer = 0.8;
                    break;
            }
            double per = mPer * systemPrice;
            double nper = systemPrice * (1.0 - mPer) * mBaseMoney;
            tvFirstPay.setText("首付:" + StringUtils.formatMoney(per) + "元");
            tvMonth.setText("月供约:" + StringUtils.getCarMoney(nper) + "元X" + mMonth + "期");
        });

        //年份选择
        rgYear.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tv_one_year:
                    mMonth = "12";
                    mBaseMoney = 883.26;
                    break;
                case R.id.tv_two_year:
                    mMonth = "24";
                    mBaseMoney = 465.52;

                    break;
                case R.id.tv_three_year:
                    mMonth = "36";
                    mBaseMoney = 326.82;

                    break;
                case R.id.tv_four_year:
                    mMonth = "48";
                    mBaseMoney = 259.82;

                    break;
                case R.id.tv_five_year:
                    mMonth = "60";
                    mBaseMoney = 218.82;

                    break;
            }

            tvMonth.setText("月供约:" + StringUtils.getCarMoney((systemPrice * (1.0 - mPer) * mBaseMoney)) + "元X" + mMonth + "期");
        });


        // Passes the selected version's activity type, deposit and deduction to OrderCarActivity.
        // It clears the two stored discount keys first, so the order screen does not start with a
        // discount left from a previous order.
        mTvConfirm.setOnClickListener(v -> {
            if (isInStock) {
                Intent intent = new Intent(CarDetailActivity.this, OrderCarActivity.class);
                intent.putExtra("carImg", carImg);
                intent.putExtra("carName", carAudi.getText().toString().trim());
                intent.putExtra("carVersionName", versionName);
                intent.putExtra("carVersionId", versionId);
                intent.putExtra("activityType", activityType);
                intent.putExtra("orderMoney", orderMoney);
                intent.putExtra("deductionMoney", deductionMoney);
                intent.putExtra("storeName", tvStoreName2.getText().toString().trim());
                if (storeId != null && storeId.length() > 0) {
                    intent.putExtra("storeId", storeId);
                }
                intent.putExtra("source", "carDetail");
                PreferenceHelper.write(mContext, "dormelix", "discount_id", "");
                PreferenceHelper.write(mContext, "dormelix", "diucount_money", "");
                startActivity(intent);
                Constants.TO_CAR_DETAIL = false;
            } else {
                ToastUtil.showToastShort(mContext, "该车型暂时无货，请重新选择");
            }
        });


        WindowManager m = getWindowManager();
        Window dialogWindow = dlg.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (m.getDefaultDisplay().getWidth()); // 宽度为屏幕宽度
        p.y = 0;
        dialogWindow.setAttributes(p);
        dlg.show();
    }

    /**
     * Stock flag 0 clears isInStock and 1 sets it; any other value keeps the previous state. For
     * example, choosing an out-of-stock version (0) and then one flagged 2 leaves isInStock false.
     */
    public void checkInStock(int position) {
        if (mHistoryList.get(position).getInStock() == 0) {
            isInStock = false;
        } else if (mHistoryList.get(position).getInStock() == 1) {
            isInStock = true;
        }
    }
}
