/*
 * Runs a home screen built as one RecyclerView: a header with three image banners, a brand row, a
 * store card pager, a three-tab car grid and short lecturer, student, goods and news lists, with a
 * paged car list below it. A one-shot AMap location fix supplies the coordinates for the main
 * request. Pull-to-refresh, permission denial, a store event and reshowing after a user-change
 * flag each clear state and issue the presenter requests again. The view methods below then refill
 * lists that were handed to the adapters, in place, and notify those adapters. On resume a version
 * check can lead to an APK download that is checked against this app's signature before the
 * installer opens.
 */
package com.dormelix.user.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.crazysunj.cardslideview.CardViewPager;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.HomeAsscessoreAdapter;
import com.dormelix.user.adapter.HomeCarTypeAdapter;
import com.dormelix.user.adapter.HomeLecturerAdapter;
import com.dormelix.user.adapter.HomeNewsAdapter;
import com.dormelix.user.adapter.HomePageAdapter;
import com.dormelix.user.adapter.HomeStudentAdapter;
import com.dormelix.user.adapter.MyCardHandler;
import com.dormelix.user.base.ui.fragment.BaseFragment;
import com.dormelix.user.bean.AccessoriesBean;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.HomeMainTopBean;
import com.dormelix.user.bean.HomeSeriveBean;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.bean.NewsBean;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.Event;
import com.dormelix.user.eventbus.EventFactory;
import com.dormelix.user.eventbus.EventType;
import com.dormelix.user.presenter.HomePagePresenter;
import com.dormelix.user.ui.activity.AnnouncementActivity;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.CouponActivity;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.activity.FinancialActivity;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.HotNewsActivity;
import com.dormelix.user.ui.activity.JumpWebActivity;
import com.dormelix.user.ui.activity.LecturerActivity;
import com.dormelix.user.ui.activity.LecturerDetailActivity;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.MainBrandCarListActivity;
import com.dormelix.user.ui.activity.NavigationActivity;
import com.dormelix.user.ui.activity.NewsDetailWebActivity;
import com.dormelix.user.ui.activity.RecommendActivity;
import com.dormelix.user.ui.activity.SearchActivity;
import com.dormelix.user.ui.activity.StudentActivity;
import com.dormelix.user.ui.activity.StudentDetailActivity;
import com.dormelix.user.ui.iview.IHomePageView;
import com.dormelix.user.utils.DownLoadManager;
import com.dormelix.user.utils.GlideImageLoader;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.SPUtils;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.utils.SystemUtils;
import com.dormelix.user.utils.ToastUtils;
import com.dormelix.user.widgets.MyGridView;
import com.dormelix.user.widgets.MyListView;
import com.dormelix.user.widgets.refresh.MainRefreshLoadMoreLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One object serves as the presenter's view, the header's click listener, the AMap location
 * listener and the EasyPermissions callback target, so all of these paths share the fields below.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter> implements View.OnClickListener, IHomePageView, AMapLocationListener, EasyPermissions.PermissionCallbacks {

    /**
     * Adapter for the paged car rows under the header; it is created in initWidget, together with
     * the header from getHeaderView.
     */
    private HomePageAdapter mAdapter;
    /**
     * Car rows for the main list. showList appends each page here, and every full reload clears it
     * first; the item click handler reads the row by position from this list.
     */
    private List<CarBean> data = new ArrayList<>();

    /**
     * This list is what the car-type grid shows. initSelect clears it and refills it from
     * mCarTypeMap for the chosen tab.
     */
    private HomeCarTypeAdapter mCarTypeAdapter;
    private List<CarBean> mCarTypeList = new ArrayList<>();
    /**
     * Lecturer, student, goods and news lists are each cleared and rebuilt by showTopView, holding
     * at most five entries each.
     */
    private HomeLecturerAdapter mLecturerAdapter;
    private List<LecturerBean> mLecturerList = new ArrayList<>();
    private HomeStudentAdapter mStudentAdapter;
    private List<StudentBean> mStudentList = new ArrayList<>();
    private HomeAsscessoreAdapter mAsscessoreAdapter;
    private List<AccessoriesBean> mAsscessoreList = new ArrayList<>();
    private HomeNewsAdapter mNewsAdapter;
    private List<NewsBean> mNewsList = new ArrayList<>();
    /**
     * Cards for the store pager, rebuilt by showTopView from the store list of each main response.
     */
    private List<HomeSeriveBean> mServiceList = new ArrayList<>();
    /**
     * Keys 0, 1 and 2 hold the lists built from the hot, new and exp vehicle lists, one per tab
     * (mTvHot, mTvNew, mTvSort). Each list holds at most six cars. Every full reload clears the
     * map.
     */
    private Map<Integer, ArrayList<CarBean>> mCarTypeMap = new HashMap<>();

    @BindView(R.id.rv_home)
    RecyclerView mRvHome;
    /**
     * The background of this toolbar fades toward green as the list scrolls; see the scroll
     * listener in initWidget.
     */
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.refreshLayout)
    MainRefreshLoadMoreLayout mRefreshLayout;
    /**
     * Visible only when showMsg receives a size of 0.
     */
    @BindView(R.id.view_msg)
    View mViewMsg;
    /**
     * showNeice shows or hides this view and sets its text.
     */
    @BindView(R.id.tv_neice)
    TextView mTvNeice;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;

    /**
     * The banners and the other header widgets come from the inflated header view in
     * getHeaderView, not from the fragment layout, so they stay null until that method has run.
     */
    private Banner mTopBanner;
    private Banner mCenterBanner, mBottomBanner;
    /**
     * The brand names (one to four) and the three car tabs. selectBrand and initSelect use them
     * without a guard on some paths, so both need getHeaderView to have run first.
     */
    private TextView mTvOne, mTvTwo, mTvThree, mTvFour, mTvHot, mTvNew, mTvSort;
    private LinearLayout mLlBrand;
    /**
     * Store card pager from the header; showTopView checks it for null before binding.
     */
    private CardViewPager pager;

    //TODO 记录数据项
    private List<BannerBean> tList = new ArrayList<>();
    /**
     * cList and bList work like tList: each is cleared before its banner request, and the matching
     * save method appends the response to it.
     */
    private List<BannerBean> cList = new ArrayList<>();
    private List<BannerBean> bList = new ArrayList<>();
    /**
     * Replaced on every startLocation call, after the previous client is destroyed; onDestroy
     * releases the last one.
     */
    public AMapLocationClient mlocationClient;
    /**
     * Starting coordinates, used until a fix succeeds. Each successful fix overwrites both values,
     * and the zero checks in the reload paths match only if a fix reported exactly 0,0.
     */
    private double mLat = 31.302270;
    private double mLng = 120.631320;
    /**
     * Holds the 1-based page number sent as "page". A full reload resets it to 1, and each
     * load-more adds 1 to it.
     */
    private int pageSize = 1;
    /**
     * Sent as "page_size". showList also compares the size of each result with it to decide
     * whether more pages can exist.
     */
    private int pageCount = 15;
    /**
     * The scroll distance over which the toolbar fades from transparent to green; getHeaderView
     * computes it.
     */
    private int height;
    /**
     * The selected car tab, 0 to 2. It is kept here so that showTopView can call initSelect again
     * with the same tab after a reload.
     */
    private int selectTop = 0;
    /**
     * All of these are requested together under request code 100. Only the two location entries
     * change anything in onPermissionsGranted.
     */
    private String[] Permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Returns true only when every permission in the array is already held; a single missing one
     * makes it false.
     */
    public static boolean checkPermission(Context context, String[] permissionName) {
        boolean has = EasyPermissions.hasPermissions(context, permissionName);
        return has;
    }

    /**
     * Thin wrapper over EasyPermissions; the results come back through onRequestPermissionsResult
     * below.
     */
    public static void requestPermission(HomePageFragment fragment, String msg, int requestCode, String[] permissionName) {
        EasyPermissions.requestPermissions(fragment, msg, requestCode, permissionName);
    }

    /**
     * Forwards the result to EasyPermissions, which splits it into onPermissionsGranted and
     * onPermissionsDenied on this object. Both can run for one request when the user grants some
     * permissions and denies others.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Checks only the permissions granted in this batch. Location starts only when both coarse and
     * fine location appear, so a batch holding only coarse location does nothing here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        boolean isCoarse = false;
        boolean isFine = false;
        for (int i = 0; i < perms.size(); i++) {
            if (perms.get(i).equals("android.permission.ACCESS_COARSE_LOCATION")) {
                isCoarse = true;
            } else if (perms.get(i).equals("android.permission.ACCESS_FINE_LOCATION")) {
                isFine = true;
            }
        }
        //把perms里所有申请的权限在这里对号，分别作出相应处理
        if (isCoarse && isFine) {
            startLocation(getActivity().getApplicationContext());
            // onEventMainThread restarts location when it receives a STORE_LOCAL_DATA event.
            // Because startLocation destroys the earlier client first, back-to-back starts leave a
            // single live client.
            EventFactory.sendStoreLocalData();
        }
    }

    /**
     * Runs on every resume, not only the first one, so the version check, the notice check and the
     * neice check repeat each time the fragment comes back to the front. Their outcomes show up
     * through success, showMsg and showNeice.
     */
    @Override
    public void onResume() {
        super.onResume();
        //TODO 检测新版本
        Map<String, String> map = new HashMap<>();
        // The installed version string is sent so the server can compare it; success later parses
        // versions as integers.
        map.put("version", SystemUtils.getVersion(mContext));
        presenter.checkVerson(getActivity(), getToken(), map);
        presenter.noticeIsRead(getActivity(), getToken());
        presenter.checkNeice(getActivity(), getToken());
    }

    /**
     * Denial does not block content. The banners are requested again, and the main data and the
     * first page are reloaded with the coordinates already held.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The list is cleared before the request because saveTopBanner appends; otherwise a repeat
        // load would stack the old banners in front of the new ones.
        tList.clear();
        Map<String, String> map1 = new HashMap<>();
        map1.put("position", "6");
        presenter.getTopBanner(mContext, getToken(), map1);

        cList.clear();
        Map<String, String> map2 = new HashMap<>();
        map2.put("position", "15");
        presenter.getCenterBanner(mContext, getToken(), map2);

        bList.clear();
        Map<String, String> map3 = new HashMap<>();
        map3.put("position", "16");
        presenter.getBottomBanner(mContext, getToken(), map3);

        // The coordinates start nonzero and change only on a successful fix, so the else branch
        // almost always runs; startLocation runs only after a fix that reported 0,0.
        if (mLat == 0 && mLng == 0) {
            startLocation(getActivity().getApplicationContext());
        } else {
            // Order of a full reload: empty the rows and notify the adapter so the old cars
            // vanish, clear the tab map, reset the page to 1, then request the main data and page
            // 1.
            data.clear();
            mAdapter.notifyDataSetChanged();
            mCarTypeMap.clear();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("lat", mLat + "");
            map.put("lng", mLng + "");
            LogUtils.e("home:" + getToken());
            presenter.getMain(getContext(), getToken(), map);
            Map<String, String> map4 = new HashMap<>();
            map4.put("page", pageSize + "");
            map4.put("page_size", pageCount + "");
            presenter.getMainList(getContext(), map4);
        }
    }

    /**
     * EventBus delivers this on the main thread, and only while the fragment is registered, which
     * lasts from initWidget to onDestroyView. Event types other than STORE_LOCAL_DATA are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event<Integer> event) {
        if (event.getEventType() == EventType.STORE_LOCAL_DATA) {
            //重新获取数据
            startLocation(mContext);
        }
    }

    //初始化AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Each call destroys any earlier client, then creates a new one and stores it in
     * mlocationClient. The request is one-shot, so the SDK removes it after the first result.
     */
    public void startLocation(Context context) {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        // Callers pass the application context, except onEventMainThread, which passes mContext.
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //是否单次定位 true：单次定位 false：连续定位 默认false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为true，强制刷新。
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        // 启动定位
        mlocationClient.startLocation();
    }

    /**
     * A null location is ignored. On error code 0 the fix is stored and the banners and main data
     * are requested again; the paged list and the rows in data are left as they are. On any other
     * code, the user hears about it only when system location is switched off; other errors are
     * only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mCarTypeMap.clear();
                mLng = amapLocation.getLongitude();
                mLat = amapLocation.getLatitude();
                // The coordinates are also copied, as decimal strings, into the shared static
                // Constants.LAT and Constants.LNG.
                Constants.LAT = mLat + "";
                Constants.LNG = mLng + "";
                //TODO 重新获取数据
                tList.clear();
                Map<String, String> map1 = new HashMap<>();
                map1.put("position", "6");
                presenter.getTopBanner(mContext, getToken(), map1);

                cList.clear();
                Map<String, String> map2 = new HashMap<>();
                map2.put("position", "15");
                presenter.getCenterBanner(mContext, getToken(), map2);

                bList.clear();
                Map<String, String> map3 = new HashMap<>();
                map3.put("position", "16");
                presenter.getBottomBanner(mContext, getToken(), map3);

                Map<String, String> map = new HashMap<>();
                map.put("lat", mLat + "");
                map.put("lng", mLng + "");
                LogUtils.e("home:" + getToken());
                presenter.getMain(getContext(), getToken(), map);
            } else {
                LogUtils.e("定位失败");
                // A failed fix with location services on gets no toast or dialog.
                boolean locationEnabled = isLocationEnabled();
                if (!locationEnabled) {
                    ToastUtil.showToastShort(mContext, "请打开系统定位，以便您使用APP!");
                    showTipDialog();
                }
            }
        }
    }

    /**
     * Reports whether the system location switch is on. From API 19 it reads LOCATION_MODE, and
     * any mode other than LOCATION_MODE_OFF counts as on.
     */
    public boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // If the setting cannot be found, location is treated as off.
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Below API 19 this reads the allowed-providers string; a null or empty value means no
            // provider is on.
            locationProviders = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    private void showTipDialog() {
    }

    /**
     * Takes no arguments, so the fragment needs no Bundle to be built.
     */
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    /**
     * A null bean changes nothing. Otherwise each header section is rebuilt from the response:
     * store cards, the brand row, the three car tabs (at most six each), then lecturers, students,
     * goods and news (at most five each), with each adapter notified after its list is refilled.
     * Every sub-list getter must return non-null, because size() is called on each one.
     */
    @Override
    public void showTopView(HomeMainTopBean bean) {
        if (bean != null) {
            mServiceList.clear();
            for (int i = 0; i < bean.getStoreList().size(); i++) {
                HomeSeriveBean mBean = new HomeSeriveBean();
                mBean.setId(bean.getStoreList().get(i).getId());
                mBean.setName(bean.getStoreList().get(i).getStoreName());
                // The address is followed by a space, the distance formatted by
                // StringUtils.formatTwo, and "KM".
                mBean.setAddress(bean.getStoreList().get(i).getAddress() + " " + StringUtils.formatTwo(bean.getStoreList().get(i).getDistance()) + "KM");
                mBean.setPath(bean.getStoreList().get(i).getLogoPath());
                mBean.setType(bean.getStoreList().get(i).getTypeStr());
                mBean.setDesc(bean.getStoreList().get(i).getDescription());
                mServiceList.add(mBean);
            }
            // Rebinds the pager with the refreshed card list each time and shows it from card 0.
            if(pager!=null){
                pager.bind(getChildFragmentManager(), new MyCardHandler(), mServiceList);
                pager.setCardTransformer(168, (float) 0.1);
                pager.setCardMargin(8);
                pager.setCardPadding(16);
                pager.notifyUI(0);
            }

            // The brand count picks which name slots are visible; see selectBrand.
            selectBrand(bean.getVehicleBrandList().size(), bean);

            //热门
            ArrayList<CarBean> hotList = new ArrayList<>();
            int hotSize = bean.getVehicleBasicListForMainVO().getHotVehicleList().size();
            // Since i starts at 0, the loop stops after index 5 even when more cars exist. With
            // hotSize 10, only indices 0 to 5 are added; with hotSize 3, all three are.
            for (int i = 0; i < hotSize && i != 6; i++) {
                CarBean carBean = new CarBean();
                carBean.setId(bean.getVehicleBasicListForMainVO().getHotVehicleList().get(i).getId());
                carBean.setPath(bean.getVehicleBasicListForMainVO().getHotVehicleList().get(i).getThumbPath());
                carBean.setName(bean.getVehicleBasicListForMainVO().getHotVehicleList().get(i).getName());
                //CarBean类中的price字段
                String mixC = StringUtils.getCarMoney(bean.getVehicleBasicListForMainVO().getHotVehicleList().get(i).getMinSystemPrice());
                String maxC = StringUtils.getCarMoney(bean.getVehicleBasicListForMainVO().getHotVehicleList().get(i).getMaxSystemPrice());
                // Both price strings must parse as doubles, or parseDouble throws
                // NumberFormatException and the rest of showTopView is skipped. They are rounded
                // to whole numbers, so 125000.4 becomes 125000, which is then compared with
                // 9999999999.
                Long min = Math.round(Double.parseDouble(bean.getVehicleBasicListForMainVO().getHotVehicleList().get(i).getMinSystemPrice()));
                Long max = Math.round(Double.parseDouble(bean.getVehicleBasicListForMainVO().getHotVehicleList().get(i).getMaxSystemPrice()));
                // If either rounded price equals 9999999999, the fixed placeholder text is shown
                // instead of a price.
                if (min - 9999999999L != 0 && max - 9999999999L != 0) {
                    // When both formatted prices are equal, a single value is shown; otherwise the
                    // text is min-max. The comparison is on the formatted strings, so two raw
                    // prices that format to the same text collapse to one value.
                    if (mixC.equals(maxC)) {
                        carBean.setPrice(mixC + "万元");
                    } else {
                        carBean.setPrice(mixC + "-" + maxC + "万元");
                    }
                } else {
                    carBean.setPrice("敬请期待");
                }
                hotList.add(carBean);
            }
            // Key 0 must match tab index 0 in initSelect; keys 1 and 2 below follow the same rule.
            mCarTypeMap.put(0, hotList);

            //新车
            ArrayList<CarBean> newList = new ArrayList<>();
            int newSize = bean.getVehicleBasicListForMainVO().getNewVehicleList().size();
            for (int i = 0; i < newSize && i != 6; i++) {
                CarBean carBean = new CarBean();
                carBean.setId(bean.getVehicleBasicListForMainVO().getNewVehicleList().get(i).getId());
                carBean.setPath(bean.getVehicleBasicListForMainVO().getNewVehicleList().get(i).getThumbPath());
                carBean.setName(bean.getVehicleBasicListForMainVO().getNewVehicleList().get(i).getName());
                String mixC = StringUtils.getCarMoney(bean.getVehicleBasicListForMainVO().getNewVehicleList().get(i).getMinSystemPrice());
                String maxC = StringUtils.getCarMoney(bean.getVehicleBasicListForMainVO().getNewVehicleList().get(i).getMaxSystemPrice());
                Long min = Math.round(Double.parseDouble(bean.getVehicleBasicListForMainVO().getNewVehicleList().get(i).getMinSystemPrice()));
                Long max = Math.round(Double.parseDouble(bean.getVehicleBasicListForMainVO().getNewVehicleList().get(i).getMaxSystemPrice()));
                if (min - 9999999999L != 0 && max - 9999999999L != 0) {
                    if (mixC.equals(maxC)) {
                        carBean.setPrice(mixC + "万元");
                    } else {
                        carBean.setPrice(mixC + "-" + maxC + "万元");
                    }
                } else {
                    carBean.setPrice("敬请期待");
                }
                newList.add(carBean);
            }
            mCarTypeMap.put(1, newList);

            //有例车
            ArrayList<CarBean> expList = new ArrayList<>();
            int expSize = bean.getVehicleBasicListForMainVO().getExpVehicleList().size();
            for (int i = 0; i < expSize && i != 6; i++) {
                CarBean carBean = new CarBean();
                carBean.setId(bean.getVehicleBasicListForMainVO().getExpVehicleList().get(i).getId());
                carBean.setPath(bean.getVehicleBasicListForMainVO().getExpVehicleList().get(i).getThumbPath());
                carBean.setName(bean.getVehicleBasicListForMainVO().getExpVehicleList().get(i).getName());
                String mixC = StringUtils.getCarMoney(bean.getVehicleBasicListForMainVO().getExpVehicleList().get(i).getMinSystemPrice());
                String maxC = StringUtils.getCarMoney(bean.getVehicleBasicListForMainVO().getExpVehicleList().get(i).getMaxSystemPrice());
                Long min = Math.round(Double.parseDouble(bean.getVehicleBasicListForMainVO().getExpVehicleList().get(i).getMinSystemPrice()));
                Long max = Math.round(Double.parseDouble(bean.getVehicleBasicListForMainVO().getExpVehicleList().get(i).getMaxSystemPrice()));
                if (min - 9999999999L != 0 && max - 9999999999L != 0) {
                    if (mixC.equals(maxC)) {
                        carBean.setPrice(mixC + "万元");
                    } else {
                        carBean.setPrice(mixC + "-" + maxC + "万元");
                    }
                } else {
                    carBean.setPrice("敬请期待");
                }
                expList.add(carBean);
            }
            mCarTypeMap.put(2, expList);
            // Reapplies the remembered tab so the grid shows the rebuilt list for that tab and not
            // an empty one.
            initSelect(selectTop);


            //老师_顾问
            mLecturerList.clear();
            int lecturerSize = bean.getTeacherList().size();
            // Same cap as the car tabs, but at five: only indices 0 to 4 are taken.
            for (int i = 0; i < lecturerSize && i != 5; i++) {
                LecturerBean mBean = new LecturerBean();
                mBean.setId(bean.getTeacherList().get(i).getId());
                mBean.setPath(bean.getTeacherList().get(i).getAvatarPath());
                mBean.setName(bean.getTeacherList().get(i).getName());
                mBean.setLevel(bean.getTeacherList().get(i).getProfessionalTitle());
                mLecturerList.add(mBean);
            }

            mLecturerAdapter.notifyDataSetChanged();

            //学员
            mStudentList.clear();
            int studentSize = bean.getStudentList().size();
            for (int i = 0; i < studentSize && i != 5; i++) {
                StudentBean mBean = new StudentBean();
                mBean.setId(bean.getStudentList().get(i).getId());
                mBean.setPath(bean.getStudentList().get(i).getAvatarPath());
                mBean.setName(bean.getStudentList().get(i).getName());
                mBean.setLevel(bean.getStudentList().get(i).getOccupation());
                mStudentList.add(mBean);
            }
            mStudentAdapter.notifyDataSetChanged();

            //用品
            mAsscessoreList.clear();
            int goodsSize = bean.getGoodsList().size();
            // The user type is read once from the preference file and copied into every goods
            // item; the adapter receives it through each bean.
            String userType = PreferenceHelper.readString(getContext(), "dormelix", "user_type");
            for (int i = 0; i < goodsSize && i != 5; i++) {
                AccessoriesBean mBean = new AccessoriesBean();
                mBean.setId(bean.getGoodsList().get(i).getId());
                mBean.setPath(bean.getGoodsList().get(i).getImagePath());
                // The goods number goes in brackets in front of the goods name.
                mBean.setGoodsName("【" + bean.getGoodsList().get(i).getGoodsNo() + "】" + bean.getGoodsList().get(i).getGoodsName());
                mBean.setMarketPrice("市场价：¥" + StringUtils.formatMoney(bean.getGoodsList().get(i).getMarketPrice()));
                mBean.setPrice(StringUtils.formatMoney(bean.getGoodsList().get(i).getSystemPrice()));
                mBean.setDescribe(bean.getGoodsList().get(i).getIntroduction());
                mBean.setUserType(userType);
                mBean.setPurchasePrice(StringUtils.checkVoidNull(bean.getGoodsList().get(i).getPurchasePrice(), "1"));
                mAsscessoreList.add(mBean);
            }
            mAsscessoreAdapter.notifyDataSetChanged();

            //新闻
            mNewsList.clear();
            int newsSize = bean.getSystemNewList().size();
            for (int i = 0; i < newsSize && i != 5; i++) {
                NewsBean mBean = new NewsBean();
                mBean.setId(bean.getSystemNewList().get(i).getId());
                mBean.setPath(bean.getSystemNewList().get(i).getImagePath());
                mBean.setName(bean.getSystemNewList().get(i).getTitle());
                // Keeps the characters at indexes 5 through 9 of createAt. The value must be at
                // least 10 characters long, or substring throws StringIndexOutOfBoundsException.
                mBean.setTime(bean.getSystemNewList().get(i).getCreateAt().substring(5, 10));
                mBean.setContent(bean.getSystemNewList().get(i).getIntroduction());
                mNewsList.add(mBean);
            }
            mNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends rather than replaces, so callers must clear data before asking for page 1. Load-more
     * stays on only after a full page: with pageCount 15, a result of 15 enables it and a result
     * of 9 turns it off, since the last page has been reached.
     */
    @Override
    public void showList(ArrayList<CarBean> list) {
        data.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (list.size() == pageCount) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Every image path goes to the banner in list order, so the position in the click callback
     * matches the index into list. The banner is restarted with a 3000 ms delay between images.
     * The click handler reads the list passed to this call, not tList.
     */
    @Override
    public void saveTopBanner(List<BannerBean> list) {
        ArrayList<Object> tImg = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tList.add(list.get(i));
            tImg.add(list.get(i).getImagePath());
        }
        mTopBanner.setImages(tImg).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();
        mTopBanner.setOnBannerListener(position -> {
            Bundle bundle = new Bundle();
            // Banner types select the target: "1" a web URL, "2" goods, "3" a store, "4" a car
            // detail with type "0", "5" news, "7" a lecturer, "8" a student. Other types do
            // nothing. A null type throws NullPointerException, because a switch on a String calls
            // hashCode.
            switch (list.get(position).getType()) {
                case "1":
                    bundle.putString("url", list.get(position).getTarget());
                    openActivity(JumpWebActivity.class, bundle);
                    break;
                case "2":
                    bundle.putString("goodsId", list.get(position).getTarget());
                    openActivity(GoodsDetailActivity.class, bundle);
                    break;
                case "3":
                    bundle.putString("storeId", list.get(position).getTarget());
                    openActivity(ExperienceCenterDetailActivity.class, bundle);
                    break;
                case "4":
                    bundle.putString("vehicleBasicId", list.get(position).getTarget());
                    bundle.putString("type", "0");
                    openActivity(CarDetailActivity.class, bundle);
                    break;
                case "5":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(NewsDetailWebActivity.class, bundle);
                    break;
                case "7":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(LecturerDetailActivity.class, bundle);
                    break;
                case "8":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(StudentDetailActivity.class, bundle);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Same flow and type mapping as saveTopBanner, but for the center banner and cList.
     */
    @Override
    public void saveCenterBanner(List<BannerBean> list) {
        ArrayList<Object> cImg = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            cList.add(list.get(i));
            cImg.add(list.get(i).getImagePath());
        }
        mCenterBanner.setImages(cImg).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();
        mCenterBanner.setOnBannerListener(position -> {
            Bundle bundle = new Bundle();
            switch (list.get(position).getType()) {
                case "1":
                    bundle.putString("url", list.get(position).getTarget());
                    openActivity(JumpWebActivity.class, bundle);
                    break;
                case "2":
                    bundle.putString("goodsId", list.get(position).getTarget());
                    openActivity(GoodsDetailActivity.class, bundle);
                    break;
                case "3":
                    bundle.putString("storeId", list.get(position).getTarget());
                    openActivity(ExperienceCenterDetailActivity.class, bundle);
                    break;
                case "4":
                    bundle.putString("vehicleBasicId", list.get(position).getTarget());
                    bundle.putString("type", "0");
                    openActivity(CarDetailActivity.class, bundle);
                    break;
                case "5":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(NewsDetailWebActivity.class, bundle);
                    break;
                case "7":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(LecturerDetailActivity.class, bundle);
                    break;
                case "8":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(StudentDetailActivity.class, bundle);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Same flow and type mapping as saveTopBanner, but for the bottom banner and bList.
     */
    @Override
    public void saveBottomBanner(List<BannerBean> list) {
        ArrayList<Object> bImg = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            bList.add(list.get(i));
            bImg.add(list.get(i).getImagePath());
        }
        mBottomBanner.setImages(bImg).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();
        mBottomBanner.setOnBannerListener(position -> {
            Bundle bundle = new Bundle();
            switch (list.get(position).getType()) {
                case "1":
                    bundle.putString("url", list.get(position).getTarget());
                    openActivity(JumpWebActivity.class, bundle);
                    break;
                case "2":
                    bundle.putString("goodsId", list.get(position).getTarget());
                    openActivity(GoodsDetailActivity.class, bundle);
                    break;
                case "3":
                    bundle.putString("storeId", list.get(position).getTarget());
                    openActivity(ExperienceCenterDetailActivity.class, bundle);
                    break;
                case "4":
                    bundle.putString("vehicleBasicId", list.get(position).getTarget());
                    bundle.putString("type", "0");
                    openActivity(CarDetailActivity.class, bundle);
                    break;
                case "5":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(NewsDetailWebActivity.class, bundle);
                    break;
                case "7":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(LecturerDetailActivity.class, bundle);
                    break;
                case "8":
                    bundle.putString("id", list.get(position).getTarget());
                    openActivity(StudentDetailActivity.class, bundle);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Compares the server version with the larger of the installed version and the last skipped
     * version, then either shows the update dialog or, if asked, a toast saying the app is up to
     * date. All three values must be decimal integer strings, or parseInt throws
     * NumberFormatException.
     */
    @Override
    public void success(String force, String url, String newVersion, String title, String description, boolean interactivity) {
        //TODO 处理新版本数据
        //先获取当前版本和更新过版本号中较大的一个
        int versionCode = Integer.parseInt(Constants.VERSION_NAME);
        int updateCode = Integer.parseInt(PreferenceHelper.readString(mContext, "dormelix", Constants.SpConstants.NO_UPDATE_VERSION, Constants.VERSION_NAME));
        // Example: the installed version 12 and a skipped version 14 give 14. A server version of
        // 15 then shows the dialog, while 14 does not.
        versionCode = versionCode > updateCode ? versionCode : updateCode;
        // A null, empty or literal "null" server version counts as no update.
        if (newVersion != null && newVersion.length() > 0 && !newVersion.equals("null") && Integer.parseInt(newVersion) > versionCode) {//新版本version大于当前版本version
            List<String> versionList = new ArrayList<>();
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
            if (StringUtils.isEmpty(title)) {
                mBuilder.setTitle("更新");
            } else {
                mBuilder.setTitle(title);
            }
            if (description != null && description.length() > 0) {
                mBuilder.setMessage(description);
            }
            // When force is "1", there is no skip button, and the dialog cannot be cancelled by
            // the back key or by an outside touch. Both the builder and the created dialog are set
            // this way.
            if ("1".equals(force)) {
                mBuilder.setCancelable(false);
            } else {
                // Storing the skipped version raises the floor used by the next check, so the same
                // version is not offered again. A newer one still is.
                mBuilder.setNegativeButton("跳过此版本", (dialog, which) -> {
                    PreferenceHelper.write(mContext, "dormelix", Constants.SpConstants.NO_UPDATE_VERSION, newVersion);
                    dialog.dismiss();
                });
            }
            // With an empty URL, the button only closes the dialog; nothing is downloaded.
            mBuilder.setPositiveButton("立刻更新", (dialog, which) -> {
                if (url != null && url.length() > 0) {
                    downLoadApk(url);
                }
            });
            Dialog dialog = mBuilder.create();
            if ("1".equals(force)) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.show();
        } else if (interactivity) {//是否需要toast提示
            ToastUtils.show(mContext, "当前已是最新版本");
        }
    }

    /**
     * A size of 0 shows the indicator view; any other value hides it with GONE.
     */
    @Override
    public void showMsg(int size) {
        if (size == 0) {
            mViewMsg.setVisibility(View.VISIBLE);
        } else {
            mViewMsg.setVisibility(View.GONE);
        }
    }

    /**
     * A flag of "1" shows the view, and its text is replaced only when contentUrl is non-empty;
     * any other flag, including null, hides it.
     */
    @Override
    public void showNeice(String flag, String contentUrl) {
        if ("1".equals(flag)) {//显示
            mTvNeice.setVisibility(View.VISIBLE);
            if (contentUrl != null && contentUrl.length() > 0) {
                mTvNeice.setText(contentUrl);
            }
        } else {
            mTvNeice.setVisibility(View.GONE);
        }
    }

    /**
     * A progress dialog that cannot be cancelled stays up while a worker thread downloads the
     * file. DownLoadManager receives the dialog so it can report progress. The downloaded file is
     * checked against this app's signature, and the worker waits 3000 ms before opening the
     * installer. Any exception closes the dialog and shows a failure toast.
     */
    protected void downLoadApk(final String downLoadUrl) {
        final ProgressDialog pd; // 进度条
        pd = new ProgressDialog(getActivity());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        // Sets how the horizontal dialog prints its two progress numbers, in KB.
        pd.setProgressNumberFormat("%1d KB/%2d KB");
        pd.setCanceledOnTouchOutside(false); // 设置ProgressDialog 以外区域不能点击
        pd.setCancelable(false); // 设置ProgressDialog 是否可以按退回
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = DownLoadManager.getFileFromServer(downLoadUrl, pd);
                    // A package whose signature differs is deleted, and the exception sends
                    // control to the same failure path as a download error.
                    if (!isSignedLikeThisApp(file)) {
                        file.delete();
                        throw new IllegalStateException("package signature mismatch");
                    }
                    sleep(3000);
                    installApk(file);
                    pd.dismiss();
                } catch (Exception e) {
                    // This runs on the worker thread, which has no Looper, and Toast.makeText
                    // needs one on the calling thread, so the toast is posted to the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, "下载失败!", Toast.LENGTH_SHORT).show());
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();
    }

    /**
     * Returns true only when the archive can be parsed, both signature arrays are present, the
     * package name matches this app's, and the two signature arrays are equal element by element.
     * Arrays.equals compares in order, so the same signatures in a different order count as a
     * mismatch.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            if (!mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer for the file in a new task, with the APK MIME type.
     */
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 执行动作
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // 执行的数据类型
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            uri = FileProvider.getUriForFile(getContext(), "com.dormelix.user.provider", file);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Shows up to four brand names. With 4 or more brands, the first four are shown. With 1 to 3,
     * the unused slots are set INVISIBLE, so they keep their space and the visible names stay in
     * place. With 0, the whole row is GONE. The click listeners are attached on every call,
     * whatever the count.
     */
    public void selectBrand(int brandSize, HomeMainTopBean bean) {
        if (brandSize >= 4) {
            if (mLlBrand != null) {
                mLlBrand.setVisibility(View.VISIBLE);
            }
            if (mTvOne != null) {
                mTvOne.setVisibility(View.VISIBLE);
                mTvOne.setText(bean.getVehicleBrandList().get(0).getBrandName());
            }
            if (mTvTwo != null) {
                mTvTwo.setVisibility(View.VISIBLE);
                mTvTwo.setText(bean.getVehicleBrandList().get(1).getBrandName());
            }
            if (mTvThree != null) {
                mTvThree.setVisibility(View.VISIBLE);
                mTvThree.setText(bean.getVehicleBrandList().get(2).getBrandName());
            }
            if (mTvFour != null) {
                mTvFour.setVisibility(View.VISIBLE);
                mTvFour.setText(bean.getVehicleBrandList().get(3).getBrandName());
            }
        } else if (brandSize == 3) {
            if (mLlBrand != null) {
                mLlBrand.setVisibility(View.VISIBLE);
            }
            if (mTvOne != null) {
                mTvOne.setVisibility(View.VISIBLE);
                mTvOne.setText(bean.getVehicleBrandList().get(0).getBrandName());
            }
            if (mTvTwo != null) {
                mTvTwo.setVisibility(View.VISIBLE);
                mTvTwo.setText(bean.getVehicleBrandList().get(1).getBrandName());
            }
            if (mTvThree != null) {
                mTvThree.setVisibility(View.VISIBLE);
                mTvThree.setText(bean.getVehicleBrandList().get(2).getBrandName());
            }
            if (mTvFour != null) {
                mTvFour.setVisibility(View.INVISIBLE);
            }
        } else if (brandSize == 2) {
            if (mLlBrand != null) {
                mLlBrand.setVisibility(View.VISIBLE);
            }
            if (mTvOne != null) {
                mTvOne.setVisibility(View.VISIBLE);
                mTvOne.setText(bean.getVehicleBrandList().get(0).getBrandName());
            }
            if (mTvTwo != null) {
                mTvTwo.setVisibility(View.VISIBLE);
                mTvTwo.setText(bean.getVehicleBrandList().get(1).getBrandName());
            }
            if (mTvThree != null) {
                mTvThree.setVisibility(View.INVISIBLE);
            }
            if (mTvFour != null) {
                mTvFour.setVisibility(View.INVISIBLE);
            }
        } else if (brandSize == 1) {
            if (mLlBrand != null) {
                mLlBrand.setVisibility(View.VISIBLE);
            }
            if (mTvOne != null) {
                mTvOne.setVisibility(View.VISIBLE);
                mTvOne.setText(bean.getVehicleBrandList().get(0).getBrandName());
            }
            if (mTvTwo != null) {
                mTvTwo.setVisibility(View.INVISIBLE);
            }
            if (mTvThree != null) {
                mTvThree.setVisibility(View.INVISIBLE);
            }
            if (mTvFour != null) {
                mTvFour.setVisibility(View.INVISIBLE);
            }
        } else if (brandSize == 0) {
            if (mLlBrand != null) {
                mLlBrand.setVisibility(View.GONE);
            }
        }

        // Each listener captures this call's bean, so a tap opens the brand list for the response
        // that was shown last. A slot with no brand at that index would throw
        // IndexOutOfBoundsException.
        mTvOne.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getVehicleBrandList().get(0).getId());
            openActivity(MainBrandCarListActivity.class, bundle);
        });
        mTvTwo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getVehicleBrandList().get(1).getId());
            openActivity(MainBrandCarListActivity.class, bundle);
        });
        mTvThree.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getVehicleBrandList().get(2).getId());
            openActivity(MainBrandCarListActivity.class, bundle);
        });
        mTvFour.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getVehicleBrandList().get(3).getId());
            openActivity(MainBrandCarListActivity.class, bundle);
        });
    }

    /**
     * Setup order: the first-launch policy dialog or the permission request, EventBus
     * registration, location start, the refresh and load-more listeners, the adapter with its
     * header, the first page request, then the toolbar fade listener.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // On first launch, the permission request waits until the policy and agreement dialogs are
        // answered; later launches request missing permissions at once.
        boolean isFirstLaunch = SPUtils.getInstance(mContext).readBoolean("isFirstLaunch", true);
        if (isFirstLaunch) {
            showPolicyDialog();
        } else {
            if (!checkPermission(mContext, Permissions)) {
                requestPermission(this, "为了方便您使用应用，请允许所有权限！", 100, Permissions);
            }
        }

        // Paired with the unregister in onDestroyView. If this runs twice without that, EventBus
        // throws, because the subscriber is already registered.
        EventBus.getDefault().register(this);
        // Location starts right away, before the permission request is answered;
        // onPermissionsGranted starts it again once both location permissions are granted.
        startLocation(getActivity().getApplicationContext());
        //沉浸式状态栏
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(false).init();
        //滑动刷新
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        // Does the same work as onPermissionsDenied. finishRefresh is called right after the
        // requests are issued, so the spinner closes before any result arrives.
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            tList.clear();
            Map<String, String> map1 = new HashMap<>();
            map1.put("position", "6");
            presenter.getTopBanner(mContext, getToken(), map1);

            cList.clear();
            Map<String, String> map2 = new HashMap<>();
            map2.put("position", "15");
            presenter.getCenterBanner(mContext, getToken(), map2);

            bList.clear();
            Map<String, String> map3 = new HashMap<>();
            map3.put("position", "16");
            presenter.getBottomBanner(mContext, getToken(), map3);

            if (mLat == 0 && mLng == 0) {
                startLocation(getActivity().getApplicationContext());
            } else {
                data.clear();
                mAdapter.notifyDataSetChanged();
                mCarTypeMap.clear();
                pageSize = 1;
                Map<String, String> map = new HashMap<>();
                map.put("lat", mLat + "");
                map.put("lng", mLng + "");
                LogUtils.e("home:" + getToken());
                presenter.getMain(getContext(), getToken(), map);
                Map<String, String> map4 = new HashMap<>();
                map4.put("page", pageSize + "");
                map4.put("page_size", pageCount + "");
                presenter.getMainList(getContext(), map4);
            }
            refreshLayout.finishRefresh();
        });
        // Each pull asks for the next page: after page 1, the first load-more requests page 2.
        // finishLoadMore also runs at once, and showList decides whether load-more stays on.
        mRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            //加载更多数据
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("page", pageSize + "");
            map.put("page_size", pageCount + "");
            presenter.getMainList(getContext(), map);
            refreshLayout.finishLoadMore();
        });
        // The adapter receives the same data object that showList and the reload paths change in
        // place; the header, with all its widgets and adapters, is built here.
        mAdapter = new HomePageAdapter(R.layout.app_home_car, data);
        mRvHome.setAdapter(mAdapter);
        mAdapter.addHeaderView(getHeaderView(mRvHome));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("vehicleBasicId", data.get(position).getId());
            bundle.putString("type", "0");
            openActivity(CarDetailActivity.class, bundle);
        });
        // The first page is requested before any location fix, since this request sends no
        // coordinates.
        Map<String, String> map = new HashMap<>();
        map.put("page", pageSize + "");
        map.put("page_size", pageCount + "");
        presenter.getMainList(getContext(), map);

        //toolbar透明
        mRvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running scroll offset for this listener: it grows as the list scrolls down and
            // shrinks as it scrolls back up.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // Example: with height 424 and a scroll of 212, percent is 0.5, giving a half
                // blend from 0 (fully transparent) toward green, so both the alpha and the color
                // move halfway. Past height, the color stays fully green.
                if (totalDy <= height) {//height是预留的高度
                    float percent = (float) totalDy / (float) height;//滑动距离除以预留高度的百分比，用于改变透明度
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.green), percent));
                } else {
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mContext, R.color.green), 1));
                }
            }
        });
    }

    /**
     * First-launch policy dialog. Only the agree button clears the first-launch flag and opens the
     * agreement dialog. Closing it with back leaves the flag true, so it appears again the next
     * time initWidget runs.
     */
    private void showPolicyDialog() {
        View myLoanView = View.inflate(getActivity(), R.layout.dialog_policy, null);
        Dialog mdDialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
        mdDialog.setContentView(myLoanView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView mTvAgreementInfo = myLoanView.findViewById(R.id.tv_agreementInfo);
        mTvAgreementInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView mTvAgree = myLoanView.findViewById(R.id.tv_agree);
        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance(mContext).write("isFirstLaunch", false);
                mdDialog.dismiss();
                showMtipDialog();
            }
        });
        WindowManager windowManager = getActivity().getWindowManager();
        Window dialogWindow = mdDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is nine tenths of the display width in integer math: 1080 gives 9720 / 10 = 972.
        lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 9 / 10);
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        mdDialog.show();
    }

    /**
     * Both buttons do the same thing: they clear the first-launch flag, close the dialog and
     * request any missing permissions, so disagreeing does not block the app.
     */
    private void showMtipDialog() {
        View myLoanView = View.inflate(getActivity(), R.layout.dialog_agreement, null);
        Dialog mdDialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
        mdDialog.setContentView(myLoanView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView mTvAgreementInfo = myLoanView.findViewById(R.id.tv_agreementInfo);
        mTvAgreementInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView mTvAgree = myLoanView.findViewById(R.id.tv_agree);
        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance(mContext).write("isFirstLaunch", false);
                mdDialog.dismiss();
                if (!checkPermission(mContext, Permissions)) {
                    requestPermission(HomePageFragment.this, "为了方便您使用应用，请允许所有权限！", 100, Permissions);
                }
            }
        });
        TextView mTvDisAgree = myLoanView.findViewById(R.id.tv_dis_agree);
        mTvDisAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance(mContext).write("isFirstLaunch", false);
                mdDialog.dismiss();
                if (!checkPermission(mContext, Permissions)) {
                    requestPermission(HomePageFragment.this, "为了方便您使用应用，请允许所有权限！", 100, Permissions);
                }
            }
        });
        WindowManager windowManager = getActivity().getWindowManager();
        Window dialogWindow = mdDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 9 / 10);
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        mdDialog.show();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_page;
    }

    /**
     * Unregisters here to match the register in initWidget, which runs when the view is built
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each time the fragment is shown again, the status bar style is reapplied. A full reload
     * happens only when the user-change flag is set, and the flag is reset afterwards, so one
     * change causes one reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //TODO 重新获取数据
            boolean isChange = PreferenceHelper.readBoolean(mContext, "dormelix", "user_is_change", false);
            if (isChange) {
                data.clear();
                mAdapter.notifyDataSetChanged();
                mCarTypeMap.clear();
                pageSize = 1;
                Map<String, String> map = new HashMap<>();
                map.put("lat", mLat + "");
                map.put("lng", mLng + "");
                LogUtils.e("home:" + getToken());
                presenter.getMain(getContext(), getToken(), map);
                Map<String, String> map4 = new HashMap<>();
                map4.put("page", pageSize + "");
                map4.put("page_size", pageCount + "");
                presenter.getMainList(getContext(), map4);
                PreferenceHelper.write(mContext, "dormelix", "user_is_change", false);
            }
            ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(false).init();
        }
    }

    /**
     * Builds the list header and keeps references to its widgets in fields. It creates the section
     * adapters over the shared lists, routes the detail icons and tabs to onClick, and computes
     * the scroll distance for the toolbar fade.
     */
    private View getHeaderView(RecyclerView recyclerView) {
        // The parent is passed only for layout params; attachToRoot is false because the adapter
        // adds the header.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.app_home_top, (ViewGroup) recyclerView.getParent(), false);
        mTopBanner = headerView.findViewById(R.id.top_banner);
        LinearLayout mLlNews = headerView.findViewById(R.id.ll_news);
        LinearLayout mLlChargingPile = headerView.findViewById(R.id.ll_charging_pile);
        LinearLayout mLlFinancial = headerView.findViewById(R.id.ll_financial);
        LinearLayout mLlCoupon = headerView.findViewById(R.id.ll_coupon);
        mLlBrand = headerView.findViewById(R.id.ll_brand);
        mTvOne = headerView.findViewById(R.id.tv_one);
        mTvTwo = headerView.findViewById(R.id.tv_two);
        mTvThree = headerView.findViewById(R.id.tv_three);
        mTvFour = headerView.findViewById(R.id.tv_four);
        mTvHot = headerView.findViewById(R.id.tv_hot);
        mTvNew = headerView.findViewById(R.id.tv_new);
        mTvSort = headerView.findViewById(R.id.tv_sort);
        pager = headerView.findViewById(R.id.vp_experience_store);
        ImageView mImgBrandDetail = headerView.findViewById(R.id.img_brand_detail);
        MyGridView mGvCarType = headerView.findViewById(R.id.gv_car_type);
        ImageView mImgLecturerDetail = headerView.findViewById(R.id.img_lecturer_detail);
        MyGridView mGvLecturer = headerView.findViewById(R.id.gv_lecturer);
        ImageView mImgStudentDetail = headerView.findViewById(R.id.img_student_detail);
        MyGridView mGvStudent = headerView.findViewById(R.id.gv_student);
        mCenterBanner = headerView.findViewById(R.id.center_banner);
        ImageView mImgAsscessoreDetail = headerView.findViewById(R.id.img_asscessore_detail);
        MyListView mLvAccessore = headerView.findViewById(R.id.lv_accessore);
        mBottomBanner = headerView.findViewById(R.id.bottom_banner);
        ImageView mImgHotNewsDetail = headerView.findViewById(R.id.img_hot_news_detail);
        MyListView mLvNews = headerView.findViewById(R.id.lv_news);
        // Each adapter receives the list object that showTopView or initSelect later refills in
        // place, and each click handler reads that same list by position.
        mCarTypeAdapter = new HomeCarTypeAdapter(getContext(), mCarTypeList);
        mGvCarType.setAdapter(mCarTypeAdapter);
        mGvCarType.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("vehicleBasicId", mCarTypeList.get(position).getId());
            bundle.putString("type", "0");
            openActivity(CarDetailActivity.class, bundle);
        });
        mLecturerAdapter = new HomeLecturerAdapter(getContext(), mLecturerList);
        mGvLecturer.setAdapter(mLecturerAdapter);
        mGvLecturer.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mLecturerList.get(position).getId());
            bundle.putString("title", mLecturerList.get(position).getName());
            openActivity(LecturerDetailActivity.class, bundle);
        });
        mStudentAdapter = new HomeStudentAdapter(getContext(), mStudentList);
        mGvStudent.setAdapter(mStudentAdapter);
        mGvStudent.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mStudentList.get(position).getId());
            bundle.putString("title", mStudentList.get(position).getName());
            openActivity(StudentDetailActivity.class, bundle);
        });
        mAsscessoreAdapter = new HomeAsscessoreAdapter(getContext(), mAsscessoreList);
        mLvAccessore.setAdapter(mAsscessoreAdapter);
        mLvAccessore.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", mAsscessoreList.get(position).getId());
            openActivity(GoodsDetailActivity.class, bundle);
        });
        mNewsAdapter = new HomeNewsAdapter(getContext(), mNewsList);
        mLvNews.setAdapter(mNewsAdapter);
        mLvNews.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mNewsList.get(position).getId());
            openActivity(NewsDetailWebActivity.class, bundle);
        });
        // These views share this fragment as their listener, so their actions live in the switch
        // in onClick.
        mImgBrandDetail.setOnClickListener(this);
        mImgLecturerDetail.setOnClickListener(this);
        mImgStudentDetail.setOnClickListener(this);
        mImgAsscessoreDetail.setOnClickListener(this);
        mImgHotNewsDetail.setOnClickListener(this);
        mLlNews.setOnClickListener(this);
        mLlChargingPile.setOnClickListener(this);
        mLlFinancial.setOnClickListener(this);
        mLlCoupon.setOnClickListener(this);
        mTvHot.setOnClickListener(this);
        mTvNew.setOnClickListener(this);
        mTvSort.setOnClickListener(this);
        //由顶部banner高度减去状态栏高度计算toolbar颜色渐变的滑动距离
        ViewGroup.LayoutParams params = mTopBanner.getLayoutParams();
        // Looks up the platform dimension by name. If it is not found, the id is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
        int toolbarHeight = params.height;
        // Example: a banner height of 600 and a status bar of 72 give 600 - 72 - 104 = 424 pixels
        // of fade distance. The height comes from the banner's layout params, so it must be a
        // fixed size.
        height = toolbarHeight - statusBarHeight - 104;//滑动超过这个值后，toolbar颜色不再变化，固定颜色
        return headerView;
    }

    /**
     * ButterKnife routes the message and search views in the fragment layout here; each opens its
     * screen from the hosting activity.
     */
    @OnClick({R.id.rl_msg, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.rl_msg:
                getActivity().startActivity(new Intent(getActivity(), AnnouncementActivity.class));
                break;
        }
    }

    /**
     * Highlights the chosen tab in green at 14sp and sets the others to grey at 12sp, then swaps
     * in that tab's cars. The index must be 0, 1 or 2. A key missing from mCarTypeMap leaves the
     * car list empty.
     */
    public void initSelect(int index) {
        // The list is refilled in place rather than replaced, because this object was passed to
        // the car-type adapter's constructor.
        mCarTypeList.clear();
        switch (index) {
            case 0:
                mTvHot.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                mTvHot.setTextSize(14);
                mTvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
                mTvNew.setTextSize(12);
                mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
                mTvSort.setTextSize(12);
                break;
            case 1:
                mTvHot.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
                mTvHot.setTextSize(12);
                mTvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                mTvNew.setTextSize(14);
                mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
                mTvSort.setTextSize(12);
                break;
            case 2:
                mTvHot.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
                mTvHot.setTextSize(12);
                mTvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
                mTvNew.setTextSize(12);
                mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                mTvSort.setTextSize(14);
                break;
        }
        ArrayList<CarBean> typeList = mCarTypeMap.get(index);
        if (typeList != null) {
            mCarTypeList.addAll(typeList);
        }
        mCarTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the header views that getHeaderView registered. The detail icons and shortcuts open
     * their screens, and the three tabs store the chosen index before switching the grid.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_brand_detail:
                // Sends the tab event first, then opens MainActivity.
                EventFactory.sendTransitionHomeTab(1);
                openActivity(MainActivity.class);
                break;
            case R.id.img_lecturer_detail:
                openActivity(LecturerActivity.class);
                break;
            case R.id.img_student_detail:
                openActivity(StudentActivity.class);
                break;
            case R.id.img_asscessore_detail:
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "3");
                openActivity(RecommendActivity.class, bundle3);
                break;
            case R.id.ll_news:
                openActivity(HotNewsActivity.class);
                break;
            case R.id.img_hot_news_detail:
                openActivity(HotNewsActivity.class);
                break;
            case R.id.ll_charging_pile:
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("title", "充电桩");
                openActivity(NavigationActivity.class, bundle);
                break;
            case R.id.ll_financial:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://finance.example/mp-101430.html");
                openActivity(FinancialActivity.class, bundle1);
                break;
            case R.id.ll_coupon:
                openActivity(CouponActivity.class);
                break;
            // Storing the tab before initSelect lets the next showTopView keep this tab selected.
            case R.id.tv_hot:
                selectTop = 0;
                initSelect(selectTop);
                break;
            case R.id.tv_new:
                selectTop = 1;
                initSelect(selectTop);
                break;
            case R.id.tv_sort:
                selectTop = 2;
                initSelect(selectTop);
                break;
        }
    }

    /**
     * Releases the last location client; the EventBus registration was already removed in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }
}
