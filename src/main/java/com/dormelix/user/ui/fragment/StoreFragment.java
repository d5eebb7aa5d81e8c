/*
 * Runs the store tab: a ListView of cars under three inflated header views (shortcut images, an
 * "others viewed" strip of up to three cars plus up to four nearby stores, and a filter bar), with
 * a pinned copy of the filter bar that appears once the list scrolls past a computed offset.
 * StorePresenter answers through the IStoreView callbacks showRegion, showSelectList, showTopView
 * and showCarList. Outgoing requests are built from shared state: the district, type, price and
 * level ids, Constants.CENTER_BRANDID, and the page counter pageSize. A one-shot AMap location fix
 * supplies lat/lng for the store query, and an EventBus event restarts that fix. initWidget must
 * have run before initData or any refresh, because the adapters, header views and listeners they
 * use are created there.
 */
package com.dormelix.user.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.RegionAdapter;
import com.dormelix.user.adapter.SortAdapter;
import com.dormelix.user.adapter.StoreAdapter;
import com.dormelix.user.base.ui.fragment.BaseFragment;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.FilterBean;
import com.dormelix.user.bean.RegionBean;
import com.dormelix.user.bean.StoreCenterBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.Event;
import com.dormelix.user.eventbus.EventType;
import com.dormelix.user.presenter.StorePresenter;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.activity.MedicalCenterActivity;
import com.dormelix.user.ui.activity.NewCarActivity;
import com.dormelix.user.ui.activity.SeeHistoryActivity;
import com.dormelix.user.ui.activity.SelectCarSignActivity;
import com.dormelix.user.ui.iview.IStoreView;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.OnScrollYListener;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务门店
 */
public class StoreFragment extends BaseFragment<StorePresenter> implements AMapLocationListener, IStoreView {

    //顶部容器
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    //主页listView容器
    @BindView(R.id.lv_car)
    ListView mLvCar;
    //刷新布局容器
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;
    //头部容器
    private View mViewTopOne;
    //模块上面容器
    private View mViewTopTwo;
    //别人都看了模块容器
    private LinearLayout mLlSee;
    //第一个容器
    private LinearLayout mLlSeeOne;
    //车辆的图片
    private RoundedImageView mImgSeeCarOne;
    //车辆的名称
    private TextView mTvSeeCarNameOne;
    //车辆的价格
    private TextView mTvSeeCarPriceOne;

    //第二个容器
    private LinearLayout mLlSeeTwo;
    //第二个车辆的图片
    private RoundedImageView mImgSeeCarTwo;
    //车辆的名称
    private TextView mTvSeeCarNameTwo;
    //车辆的价格
    private TextView mTvSeeCarPriceTwo;
    //第三个容器
    private LinearLayout mLlSeeThree;
    //第三个，车辆的图片
    private RoundedImageView mImgSeeCarThree;
    //车辆的名称
    private TextView mTvSeeCarNameThree;
    //车辆的价格
    private TextView mTvSeeCarPriceThree;
    //更多门店界面
    private LinearLayout mLlCenter;
    //第一个容器总布局
    private LinearLayout mLlCenterOne;
    //体验中心图片
    private RoundedImageView mImgStoreOne;
    //名称
    private TextView mTvStoreNameOne;
    //车辆的数量
    private TextView mTvCarNumOne;
    //地址
    private TextView mTvStoreAddressOne;
    //距离
    private TextView mTvStoreDistanceOne;
    //分割线
    private View mViewLineOne;

    //第二个容器总布局
    private LinearLayout mLlCenterTwo;
    //体验中心的图片
    private RoundedImageView mImgStoreTwo;
    //体验中心的名称
    private TextView mTvStoreNameTwo;
    //车辆的数量
    private TextView mTvCarNumTwo;
    //体验中心的地址
    private TextView mTvStoreAddressTwo;
    //体验中心距离
    private TextView mTvStoreDistanceTwo;
    //分割线
    private View mViewLineTwo;

    //第三个容器总布局
    private LinearLayout mLlCenterThree;
    //图片
    private RoundedImageView mImgStoreThree;
    //名称
    private TextView mTvStoreNameThree;
    //车辆数量
    private TextView mTvCarNumThree;
    //地址
    private TextView mTvStoreAddressThree;
    //距离
    private TextView mTvStoreDistanceThree;
    //分割线
    private View mViewLineThree;

    //第四个模块
    private LinearLayout mLlCenterFour;
    //门店的图片
    private RoundedImageView mImgStoreFour;
    //门店的名称
    private TextView mTvStoreNameFour;
    //门店车辆个数
    private TextView mTvCarNumFour;
    //门店地址
    private TextView mTvStoreAddressFour;
    //门店距离
    private TextView mTvStoreDistanceFour;

    //省市区选择布局
    @BindView(R.id.ll_region)
    LinearLayout mLlRegion;
    //省listView
    @BindView(R.id.lv_province)
    ListView mLvProvince;
    //市listView
    @BindView(R.id.lv_city)
    ListView mLvCity;
    //区listView
    @BindView(R.id.lv_area)
    ListView mLvArea;
    //类型、价格、级别筛选列表
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    //悬停的筛选栏布局
    @BindView(R.id.ll_hover)
    LinearLayout mLlHover;
    //大背景布局
    @BindView(R.id.view_bg)
    View mViewBg;
    //区域
    @BindView(R.id.tv_area)
    TextView mTvArea;
    //类型
    @BindView(R.id.tv_type)
    TextView mTvType;
    //车辆标签
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    //价格
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    //车辆级别
    @BindView(R.id.tv_leave)
    TextView mTvLeave;

    //总listView数据集合
    private List<CarBean> mList = new ArrayList<>();
    //车辆价格集合
    private List<FilterBean> mPriceList = new ArrayList<>();
    //车辆类型集合
    private List<FilterBean> mTypeList = new ArrayList<>();
    //车辆等级集合
    private List<FilterBean> mLevelList = new ArrayList<>();
    //省集合
    private List<FilterBean> mProvinceList = new ArrayList<>();
    //市集合
    private List<FilterBean> mCityList = new ArrayList<>();
    //区集合
    private List<FilterBean> mAreaList = new ArrayList<>();
    //省市区集合
    private List<RegionBean> mRegionList = new ArrayList<>();
    //看了还看集合
    private ArrayList<StoreCenterBean.VehicleFootprintsBean> mSeeList = new ArrayList<>();
    //地区id
    private String mDistrictId = "";
    //类型id
    private String mTypeId = "";
    //价格id
    private String mPriceRangeId = "";
    //车辆级别id
    private String mLevelId = "";
    /**
     * These three adapters wrap mProvinceList, mCityList and mAreaList. The click handlers and
     * updateRegion change those lists in place and then call notifyDataSetChanged, so the list
     * objects must keep their identity and never be reassigned.
     */
    private RegionAdapter mProvinceAdapter;
    private RegionAdapter mCityAdapter;
    private RegionAdapter mAreaAdapter;
    /**
     * Backs mLvCar with mList. Every filter change follows the same sequence: clear mList, notify
     * the adapter, set pageSize to 1, then call getCarList with the current filter ids.
     */
    private StoreAdapter mAdapter;
    /**
     * Full screen height in pixels. setNoData subtracts the status bar height and a fixed dp
     * amount from it to decide how much blank footer the list needs.
     */
    private int mScreenHeight;
    /**
     * Blank footer added by setNoData. showCarList removes the previous footer before setNoData
     * may add a new one, so the measured height and the footer are recomputed after every page.
     */
    private LinearLayout mNoDataLayout;
    /**
     * Names of the current province, city and area picks. They start null, so the first
     * updateRegion call matches no province: only "全部" is selected and the city and area lists
     * stay empty until the user taps a province.
     */
    private String mLoaclProvince;
    private String mLoaclCity;
    private String mLoaclArea;
    /**
     * Created fresh by each startLocation call and cleared by releaseLocation. It is non-null only
     * while a location client exists.
     */
    public AMapLocationClient mlocationClient = null;
    public AMapLocationClientOption mLocationOption = null;//声明mLocationOption对象
    /**
     * Coordinates of the last successful fix. The store queries send them only when isHasAddress
     * is true. The "more stores" link sends them regardless, so before any fix it passes "0.0" for
     * both.
     */
    private double mLng;
    private double mLat;
    /**
     * Pixel scroll threshold set by showTopView; the scroll listeners show mLlHover once scrollY
     * reaches it. It starts at 0, so until showTopView runs, even a scrollY of 0 satisfies the
     * check.
     */
    private int mHoverTop = 0;
    /**
     * Status bar height in pixels, used only by setNoData to shrink the target height of the list.
     */
    private int mStatusBarHeight = 0;
    /**
     * One-based page number sent as "page". Load-more increments it, every reset sets it back to
     * 1, and showCarList compares it with 1 to decide between replacing and appending rows.
     */
    private int pageSize = 1;
    /**
     * Rows requested per page, sent as "page_size". showCarList keeps load-more enabled only when
     * a response holds exactly this many rows (15).
     */
    private int pageCount = 15;
    /**
     * Becomes true after the first successful fix and is never set back to false here. Once true,
     * later store requests carry the last coordinates even if a newer fix fails.
     */
    private boolean isHasAddress = false;
    /**
     * Filled from PreferenceHelper under the key "scroll_position" when onResume sees the
     * car-detail flag.
     */
    private int scrollPosition;

    /**
     * Starts a single high-accuracy location request. The result arrives in onLocationChanged,
     * because this fragment is registered as the client's listener. initData calls this, and so
     * does the STORE_LOCAL_DATA event.
     */
    public void startLocation(Context context) {
        // Releases any earlier client first, so repeated calls never leave an older client running
        // alongside the new one.
        releaseLocation();
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        // The listener and the options are set before startLocation below; with
        // setOnceLocation(true) the client reports one result and then stops on its own.
        mlocationClient.setLocationListener(this);
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
//设置定位模式，单次定位
        mLocationOption.setOnceLocation(true);
//设置可用WIFI情况下使用WIFI模式，进行设备自检，达到定位效果更优的目的
        mLocationOption.setWifiActiveScan(true);
//设置是否模拟位置，默认为false，不模拟位置
        mLocationOption.setMockEnable(false);
//给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
    }

    /**
     * Handles the single fix. A null result is ignored. A non-zero error code only logs and leaves
     * the earlier coordinates and isHasAddress untouched. Error code 0 stores the coordinates,
     * marks the address as known and asks for the store header again, now with coordinates.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mLng = aMapLocation.getLongitude();
                mLat = aMapLocation.getLatitude();
                isHasAddress = true;
                Map<String, String> map = new HashMap<>();
                // Coordinates are sent as decimal strings through string concatenation; for
                // example, a latitude of 30.5 is sent as "30.5".
                map.put("lat", mLat + "");
                map.put("lng", mLng + "");
                presenter.getExperenceCenter(getContext(), getToken(), map);
            } else {
                LogUtils.e("定位失败");
            }
        }
    }

    /**
     * Plain factory with no arguments; all state is rebuilt in initWidget and initData.
     */
    public static StoreFragment newInstance() {
        StoreFragment fragment = new StoreFragment();
        return fragment;
    }

    /**
     * Supplies the StorePresenter instance that every request in this fragment goes through.
     */
    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. It reapplies the status bar styling,
        // reloads the header sections, restarts the car list at page 1 with the current filters,
        // and installs the pinned-bar scroll listener again. Hiding the fragment does nothing
        // here.
        if (!hidden) {
            ImmersionBar.with(this).reset().titleBar(mLlTitle).statusBarDarkFont(true).init();
            // The map stays empty until a fix has succeeded, so the server then receives no lat or
            // lng keys at all.
            Map<String, String> map = new HashMap<>();
            if (isHasAddress) {
                map.put("lat", mLat + "");
                map.put("lng", mLng + "");
            }
            presenter.getExperenceCenter(getContext(), getToken(), map);
            // The visible rows are cleared right away so that rows from the old page never stay on
            // screen while page 1 is loading.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
            // setOnScrollListener keeps a single listener, so this replaces the one set in
            // initWidget instead of adding a second one. Its logic matches that listener.
            mLvCar.setOnScrollListener(new OnScrollYListener(mLvCar) {
                @Override
                protected void onScrollY(int scrollY, boolean overY) {
                    LogUtils.e("scrollY:" + scrollY);
                    LogUtils.e("hoverTop:" + mHoverTop);
                    // Once the list has scrolled at least mHoverTop pixels, the pinned filter bar
                    // is shown. The dim background stays visible only while the filter dropdown or
                    // the region panel is open.
                    if (scrollY >= mHoverTop) {//计算出自己距离顶部的距离
                        mLlHover.setVisibility(View.VISIBLE);
                        if (mRvFilter.getVisibility() != View.VISIBLE&& mLlRegion.getVisibility() != View.VISIBLE) {
                            mViewBg.setVisibility(View.GONE);
                        } else {
                            mViewBg.setVisibility(View.VISIBLE);
                        }
                    } else {//当自己在初始位置时，设置不显示在顶部，也不能点击
                        // Above the threshold the header copy of the filter bar is on screen, so
                        // both the pinned copy and the dim background are hidden.
                        mViewBg.setVisibility(View.GONE);
                        mLlHover.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    super.onScrollStateChanged(view, scrollState);
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        startLocation(mContext);
        // Its answer reaches showRegion, which calls updateRegion, and updateRegion requests page
        // 1 of cars again along with the filter options.
        presenter.getAllArea(getContext());
        Map<String, String> map = new HashMap<>();
        if (isHasAddress) {
            map.put("lat", mLat + "");
            map.put("lng", mLng + "");
        }
        presenter.getExperenceCenter(getContext(), getToken(), map);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
    }


    /**
     * 事件总线
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event<Integer> event) {
        // Only STORE_LOCAL_DATA events restart location; any other event type arriving here is
        // ignored.
        if (event.getEventType() == EventType.STORE_LOCAL_DATA) {
            startLocation(mContext);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the EventBus subscription that initWidget registered. Each view creation
        // therefore registers exactly once, and no events are delivered after the view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // The location client is stopped and destroyed before the fragment itself is torn down.
        releaseLocation();
        super.onDestroy();
    }

    /**
     * Stops and destroys the current client, then clears the reference. It does nothing when no
     * client exists, so it can be called before every start.
     */
    private void releaseLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        //修改沉浸式状态栏颜色
        ImmersionBar.with(this).reset().titleBar(mLlTitle).statusBarDarkFont(true).init();
        //获取屏幕高度
        mScreenHeight = ScreenUtils.getScreenHeight(mContext);
        // Both heights are read once here and reused by every later setNoData call.
        mStatusBarHeight = ScreenUtils.getStatusHeight(mContext);
        //初始化listView适配器
        mAdapter = new StoreAdapter(mContext, mList, "1");
        //设置刷新控件监听对象事件
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads both the header and page 1 of cars, adding coordinates only
            // when a fix exists.
            Map<String, String> map2 = new HashMap<>();
            if (isHasAddress) {
                map2.put("lat", mLat + "");
                map2.put("lng", mLng + "");
            }
            //当刷新时，调用接口
            presenter.getExperenceCenter(getContext(), getToken(), map2);
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
            // Refresh is marked finished right away, before the requests return. The spinner
            // therefore never waits for the data.
            refreshLayout.finishRefresh();//传入false表示刷新失败
        });
        //加载更多监听对象事件
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page. Because pageSize is now above 1, showCarList appends the
            // rows instead of replacing them. For example, after one full page of 15 rows this
            // requests page 2.
            pageSize++;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
            // Like refresh, load-more is closed right away rather than when the page arrives.
            refreshLayout.finishLoadMore();//传入false表示加载失败
        });
        //初始化headView
        initHead();
        //省市区布局选择
        mProvinceAdapter = new RegionAdapter(getContext(), mProvinceList);
        // The header views are added inside initHead, before setAdapter is called on mLvCar below,
        // which older Android versions require for ListView headers.
        mLvProvince.setAdapter(mProvinceAdapter);
        mCityAdapter = new RegionAdapter(getContext(), mCityList);
        mLvCity.setAdapter(mCityAdapter);
        mAreaAdapter = new RegionAdapter(getContext(), mAreaList);
        mLvArea.setAdapter(mAreaAdapter);
        mLvProvince.setOnItemClickListener((parent, view1, position, id) -> {
            // Tapping "全部" clears the region filter. The district id becomes the id of the "全部"
            // entry, which updateRegion builds as "", so getCarList then leaves districtId out of
            // the request. All panels close, the city and area lists are emptied, only "全部" stays
            // selected, and the list reloads from page 1.
            if (mProvinceList.get(position).getName().equals("全部")) {
                mRvFilter.setVisibility(View.GONE);
                mViewBg.setVisibility(View.GONE);
                mLlRegion.setVisibility(View.GONE);
                mDistrictId = mProvinceList.get(position).getId();
                //当选择的是全部时候，将listView清空
                mCityList.clear();
                mCityAdapter.notifyDataSetChanged();
                mAreaList.clear();
                mAreaAdapter.notifyDataSetChanged();
                for (int i = 0; i < mProvinceList.size(); i++) {
                    if (mProvinceList.get(i).getName().equals("全部")) {
                        mProvinceList.get(i).setSelected(true);
                    } else {
                        mProvinceList.get(i).setSelected(false);
                    }
                }
                mProvinceAdapter.notifyDataSetChanged();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageSize = 1;
                getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
            } else {
                // Tapping a real province only rebuilds the city and area lists for preview.
                // mDistrictId is not changed and nothing reloads; the panel stays open until a
                // city without districts or an area is tapped.
                mLoaclProvince = mProvinceList.get(position).getName();
                for (int i = 0; i < mProvinceList.size(); i++) {
                    // Rows are matched by name, not by position, so every row that shares the
                    // tapped name is selected, and the city list is rebuilt for each match.
                    if (mLoaclProvince.equals(mProvinceList.get(i).getName())) {
                        mProvinceList.get(i).setSelected(true);
                        //将以前的数据清空
                        mCityList.clear();
                        mAreaList.clear();
                        //省列表第0项为"全部"，所以对应省市区集合下标减一
                        for (int j = 0; j < mRegionList.get(i - 1).getChildList().size(); j++) {
                            FilterBean cityBean = new FilterBean();
                            cityBean.setId(mRegionList.get(i - 1).getChildList().get(j).getId());
                            cityBean.setName(mRegionList.get(i - 1).getChildList().get(j).getName());
                            // The first city is preselected, and its districts fill the area list
                            // with the first district preselected. The other cities contribute
                            // names only.
                            if (j == 0) {
                                for (int k = 0; k < mRegionList.get(i - 1).getChildList().get(j).getChildList().size(); k++) {
                                    FilterBean areaBean = new FilterBean();
                                    areaBean.setId(mRegionList.get(i - 1).getChildList().get(j).getChildList().get(k).getId());
                                    areaBean.setName(mRegionList.get(i - 1).getChildList().get(j).getChildList().get(k).getName());
                                    if (k == 0) {
                                        areaBean.setSelected(true);
                                    } else {
                                        areaBean.setSelected(false);
                                    }
                                    mAreaList.add(areaBean);
                                }
                                cityBean.setSelected(true);
                            } else {
                                cityBean.setSelected(false);
                            }
                            mCityList.add(cityBean);
                        }
                    } else {
                        mProvinceList.get(i).setSelected(false);
                    }
                }
                mProvinceAdapter.notifyDataSetChanged();
                mCityAdapter.notifyDataSetChanged();
                mAreaAdapter.notifyDataSetChanged();
            }
        });
        mLvCity.setOnItemClickListener((parent, view1, position, id) -> {
            // Rebuilds the area list for the tapped city. It finds the province in the region tree
            // by mLoaclProvince and the city by name, then refills the districts with the first
            // one marked selected. mDistrictId is not set here unless the city has no districts.
            mLoaclCity = mCityList.get(position).getName();
            for (int i = 0; i < mCityList.size(); i++) {
                if (mLoaclCity.equals(mCityList.get(i).getName())) {
                    mCityList.get(i).setSelected(true);
                    //将以前的数据清空
                    mAreaList.clear();
                    // This lookup depends on mLoaclProvince having been set by a province tap;
                    // otherwise no province matches and the area list stays empty.
                    for (int j = 0; j < mRegionList.size(); j++) {
                        if (mRegionList.get(j).getName().equals(mLoaclProvince)) {
                            for (int k = 0; k < mRegionList.get(j).getChildList().size(); k++) {
                                if (mRegionList.get(j).getChildList().get(k).getName().equals(mLoaclCity)) {
                                    for (int l = 0; l < mRegionList.get(j).getChildList().get(k).getChildList().size(); l++) {
                                        FilterBean areaBean = new FilterBean();
                                        areaBean.setId(mRegionList.get(j).getChildList().get(k).getChildList().get(l).getId());
                                        areaBean.setName(mRegionList.get(j).getChildList().get(k).getChildList().get(l).getName());
                                        if (l == 0) {
                                            areaBean.setSelected(true);
                                        } else {
                                            areaBean.setSelected(false);
                                        }
                                        mAreaList.add(areaBean);
                                    }
                                }
                            }
                        }

                    }
                    mCityAdapter.notifyDataSetChanged();
                    mAreaAdapter.notifyDataSetChanged();
                    // A city with no districts becomes the filter itself. For example, a tapped
                    // city with zero child entries sets mDistrictId to that city's id, closes the
                    // panels and reloads page 1.
                    if (mAreaList.size() == 0) {//当没有区数据时，并且选择人市的时候，请求接口
                        mDistrictId = mCityList.get(position).getId();
                        initSelect();
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        pageSize = 1;
                        getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
                    }
                } else {
                    mCityList.get(i).setSelected(false);
                }
            }
        });
        mLvArea.setOnItemClickListener((parent, view1, position, id) -> {
            // An area tap always applies a filter: the matching area's id becomes mDistrictId, the
            // panels close through initSelect, and the list restarts at page 1. With duplicate
            // names, the id of the last matching area wins.
            mLoaclArea = mAreaList.get(position).getName();
            for (int j = 0; j < mAreaList.size(); j++) {
                if (mLoaclArea.equals(mAreaList.get(j).getName())) {
                    mDistrictId = mAreaList.get(j).getId();
                    mAreaList.get(j).setSelected(true);
                } else {
                    mAreaList.get(j).setSelected(false);
                }
            }
            mAreaAdapter.notifyDataSetChanged();
            initSelect();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
        });
        //设置listView的适配器
        mLvCar.setAdapter(mAdapter);
        // Same threshold logic as the listener installed in onHiddenChanged: the pinned bar
        // follows mHoverTop, and the dim background follows whether a dropdown is open.
        mLvCar.setOnScrollListener(new OnScrollYListener(mLvCar) {
            @Override
            protected void onScrollY(int scrollY, boolean overY) {
                LogUtils.e("scrollY:" + scrollY);
                LogUtils.e("hoverTop:" + mHoverTop);
                if (scrollY >= mHoverTop) {//计算出自己距离顶部的距离
                    mLlHover.setVisibility(View.VISIBLE);
                    if (mRvFilter.getVisibility() != View.VISIBLE&& mLlRegion.getVisibility() != View.VISIBLE) {
                        mViewBg.setVisibility(View.GONE);
                    } else {
                        mViewBg.setVisibility(View.VISIBLE);
                    }
                } else {//当自己在初始位置时，设置不显示在顶部，也不能点击
                    mViewBg.setVisibility(View.GONE);
                    mLlHover.setVisibility(View.GONE);
                }
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        //选择品牌
        if (Constants.TO_SELECT_BRAND) {//选择品牌完成回调
            Constants.TO_SELECT_BRAND = false;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
        }
        //车辆详情
        if (Constants.TO_CAR_DETAIL) {//查看车辆详情回调
            Constants.TO_CAR_DETAIL = false;
            Map<String, String> map = new HashMap<>();
            if (isHasAddress) {
                map.put("lat", mLat + "");
                map.put("lng", mLng + "");
            }
            presenter.getExperenceCenter(getContext(), getToken(), map);
            scrollPosition = PreferenceHelper.readInt(mContext, "dormelix", "scroll_position");
        }
    }

    /**
     * 初始化viewhead
     */
    private void initHead() {
        // First header: four shortcut images. Each one opens NewCarActivity and passes a different
        // "type" string.
        mViewTopOne = View.inflate(getActivity(), R.layout.testing_store_head, null);
        ((ImageView) mViewTopOne.findViewById(R.id.img_new_car)).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            openActivity(NewCarActivity.class, bundle);
        });
        ((ImageView) mViewTopOne.findViewById(R.id.img_hot)).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1000");
            openActivity(NewCarActivity.class, bundle);
        });
        ((ImageView) mViewTopOne.findViewById(R.id.img_popular)).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            openActivity(NewCarActivity.class, bundle);
        });
        ((ImageView) mViewTopOne.findViewById(R.id.img_safe)).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            openActivity(NewCarActivity.class, bundle);
        });
        // The headers are added in order: shortcut images, the viewed and stores section, then the
        // filter bar. That makes the filter bar header position 2.
        mLvCar.addHeaderView(mViewTopOne);
        mViewTopTwo = View.inflate(getActivity(), R.layout.testing_store_head_two, null);
        // Second header: the "others viewed" strip and the "more stores" block. showTopView fills
        // both and changes their visibility.
        mLlSee = mViewTopTwo.findViewById(R.id.ll_see);
        ((TextView) mViewTopTwo.findViewById(R.id.tv_see_more)).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Sends the whole mSeeList, not just the three cars shown. showTopView refills that
            // same list object in place, so a tap always sends the latest data.
            bundle.putParcelableArrayList("list", mSeeList);
            openActivity(SeeHistoryActivity.class, bundle);
        });
        //初始化
        /**
         * 别人都看了
         */
        mLlSeeOne = mViewTopTwo.findViewById(R.id.ll_see_one);
        mImgSeeCarOne = mViewTopTwo.findViewById(R.id.img_see_car_one);
        mTvSeeCarNameOne = mViewTopTwo.findViewById(R.id.tv_see_car_name_one);
        mTvSeeCarPriceOne = mViewTopTwo.findViewById(R.id.tv_see_car_price_one);
        //第二个
        mLlSeeTwo = mViewTopTwo.findViewById(R.id.ll_see_two);
        mImgSeeCarTwo = mViewTopTwo.findViewById(R.id.img_see_car_two);
        mTvSeeCarNameTwo = mViewTopTwo.findViewById(R.id.tv_see_car_name_two);
        mTvSeeCarPriceTwo = mViewTopTwo.findViewById(R.id.tv_see_car_price_two);
        //第三个
        mLlSeeThree = mViewTopTwo.findViewById(R.id.ll_see_three);
        mImgSeeCarThree = mViewTopTwo.findViewById(R.id.img_see_car_three);
        mTvSeeCarNameThree = mViewTopTwo.findViewById(R.id.tv_see_car_name_three);
        mTvSeeCarPriceThree = mViewTopTwo.findViewById(R.id.tv_see_car_price_three);
        ((TextView) mViewTopTwo.findViewById(R.id.tv_more_store)).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes the stored coordinates whether or not a fix has happened; before any fix both
            // are "0.0".
            bundle.putString("lat", mLat + "");
            bundle.putString("lng", mLng + "");
            openActivity(MedicalCenterActivity.class, bundle);
        });
        //更多体验中心
        mLlCenter = mViewTopTwo.findViewById(R.id.ll_center);
        //第一个
        mLlCenterOne = mViewTopTwo.findViewById(R.id.ll_center_one);
        mImgStoreOne = mViewTopTwo.findViewById(R.id.img_store_one);
        mTvStoreNameOne = mViewTopTwo.findViewById(R.id.tv_store_name_one);
        mTvCarNumOne = mViewTopTwo.findViewById(R.id.tv_car_num_one);
        mTvStoreAddressOne = mViewTopTwo.findViewById(R.id.tv_store_address_one);
        mTvStoreDistanceOne = mViewTopTwo.findViewById(R.id.tv_store_distance_one);
        mViewLineOne = mViewTopTwo.findViewById(R.id.view_line_one);
        //第二个
        mLlCenterTwo = mViewTopTwo.findViewById(R.id.ll_center_two);
        mImgStoreTwo = mViewTopTwo.findViewById(R.id.img_store_two);
        mTvStoreNameTwo = mViewTopTwo.findViewById(R.id.tv_store_name_two);
        mTvCarNumTwo = mViewTopTwo.findViewById(R.id.tv_car_num_two);
        mTvStoreAddressTwo = mViewTopTwo.findViewById(R.id.tv_store_address_two);
        mTvStoreDistanceTwo = mViewTopTwo.findViewById(R.id.tv_store_distance_two);
        mViewLineTwo = mViewTopTwo.findViewById(R.id.view_line_two);
        //第三个
        mLlCenterThree = mViewTopTwo.findViewById(R.id.ll_center_three);
        mImgStoreThree = mViewTopTwo.findViewById(R.id.img_store_three);
        mTvStoreNameThree = mViewTopTwo.findViewById(R.id.tv_store_name_three);
        mTvCarNumThree = mViewTopTwo.findViewById(R.id.tv_car_num_three);
        mTvStoreAddressThree = mViewTopTwo.findViewById(R.id.tv_store_address_three);
        mTvStoreDistanceThree = mViewTopTwo.findViewById(R.id.tv_store_distance_three);
        mViewLineThree = mViewTopTwo.findViewById(R.id.view_line_three);
        //第四个
        mLlCenterFour = mViewTopTwo.findViewById(R.id.ll_center_four);
        mImgStoreFour = mViewTopTwo.findViewById(R.id.img_store_four);
        mTvStoreNameFour = mViewTopTwo.findViewById(R.id.tv_store_name_four);
        mTvCarNumFour = mViewTopTwo.findViewById(R.id.tv_car_num_four);
        mTvStoreAddressFour = mViewTopTwo.findViewById(R.id.tv_store_address_four);
        mTvStoreDistanceFour = mViewTopTwo.findViewById(R.id.tv_store_distance_four);

        mLvCar.addHeaderView(mViewTopTwo);
        // Third header: the filter tabs. Its handlers call the same topSelect logic as
        // onViewClicked and then scroll this header into view.
        View view = View.inflate(getActivity(), R.layout.testing_store_filter, null);
        //区域
        ((RelativeLayout) view.findViewById(R.id.rl_area)).setOnClickListener(v -> {
            topSelect(0);
            // Scrolls the filter header (position 2) to the top with an offset of minus 10 dp. At
            // a density of 3 that is -30 px, so the bar ends slightly above the list top and the
            // scroll listener shows the pinned copy.
            mLvCar.smoothScrollToPositionFromTop(2, -ScreenUtils.dpToPxInt(getActivity(), 10));
        });
        //类型
        ((RelativeLayout) view.findViewById(R.id.rl_type)).setOnClickListener(v -> {
            topSelect(1);
            // Builds the dropdown content after topSelect has opened mRvFilter, so the panel shows
            // the type options as soon as it appears.
            getType();
            mLvCar.smoothScrollToPositionFromTop(2, -ScreenUtils.dpToPxInt(getActivity(), 10));
        });
        //车辆标签
        ((RelativeLayout) view.findViewById(R.id.rl_sign)).setOnClickListener(v -> {
            // The sign tab opens no dropdown: topSelect(2) only resets the panels and colors, and
            // the choice is made in SelectCarSignActivity. onResume then picks up the brand flag.
            topSelect(2);
            startActivity(new Intent(getActivity(), SelectCarSignActivity.class));
        });
        //价格
        ((RelativeLayout) view.findViewById(R.id.rl_price)).setOnClickListener(v -> {
            topSelect(3);
            getPrice();
            mLvCar.smoothScrollToPositionFromTop(2, -ScreenUtils.dpToPxInt(getActivity(), 10));
        });
        //车辆级别
        ((RelativeLayout) view.findViewById(R.id.rl_leave)).setOnClickListener(v -> {
            topSelect(4);
            getLeave();
            mLvCar.smoothScrollToPositionFromTop(2, -ScreenUtils.dpToPxInt(getActivity(), 10));
        });

        mLvCar.addHeaderView(view);

    }

    /**
     * 列表高度不足一屏时，添加占位footer
     */
    private void setNoData() {
        // Fills short lists. It measures the filter header plus the data rows, and if the total is
        // below the screen height minus the status bar minus 96 dp, it adds a blank footer of
        // exactly the difference. For example, with a screen of 1920 px, a status bar of 60 px and
        // 96 dp equal to 288 px, the target is 1572; rows measuring 900 px get a 672 px footer.
        int totalHeightOfList = getTotalHeightOfList(mLvCar);
        int num = mScreenHeight - mStatusBarHeight - ScreenUtils.dpToPxInt(getActivity(), 96);
        if (totalHeightOfList < num) {
            TextView mTvNoData = new TextView(getActivity());
            mNoDataLayout = new LinearLayout(getActivity());
            mNoDataLayout.setOrientation(LinearLayout.VERTICAL);  //设置线性布局的方向
            // The footer's height is the missing amount itself, so the list content reaches the
            // target height and no more.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, num - totalHeightOfList);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            mTvNoData.setLayoutParams(layoutParams);
            mTvNoData.setPadding(0, ScreenUtils.dpToPxInt(getActivity(), 10), 0, 0);
            mNoDataLayout.addView(mTvNoData);
            mLvCar.addFooterView(mNoDataLayout);
        }
    }

    /**
     * 获取listView长度
     *
     * @param listView
     * @return
     */
    private int getTotalHeightOfList(ListView listView) {
        // With headers attached, ListView.getAdapter returns the wrapping adapter, whose indices
        // include the header views. Starting at index 2 therefore measures the filter bar header
        // and every row after it, but skips the first two headers. The footer is excluded because
        // showCarList removes it before this runs.
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return 0;
        }

        int totalHeight = 0;
        for (int i = 2; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // An UNSPECIFIED spec makes each view report its natural height; every view is created
            // fresh through getView with no recycled view, so measuring never touches what is on
            // screen.
            listItem.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }

        return totalHeight;
    }

    /**
     * 顶部筛选条件选中
     *
     * @param position
     */
    public void topSelect(int position) {
        // Resets every panel and tab color through initSelect, then opens the panel that belongs
        // to the chosen tab and colors that tab red. Region (0) opens mLlRegion; type, price and
        // level (1, 3, 4) open mRvFilter. Sign (2) and any other value leave everything reset.
        initSelect();
        switch (position) {
            case 0://区域地区筛选
                mLlRegion.setVisibility(View.VISIBLE);
                mViewBg.setVisibility(View.VISIBLE);
                mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
                mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvSign.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                break;
            case 1://车辆类型
                mRvFilter.setVisibility(View.VISIBLE);
                mViewBg.setVisibility(View.VISIBLE);
                mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
                mTvSign.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                break;
            case 2://车辆标签
                break;
            case 3://车辆价格
                mRvFilter.setVisibility(View.VISIBLE);
                mViewBg.setVisibility(View.VISIBLE);
                mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvSign.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
                mTvLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                break;
            case 4://车辆级别
                mRvFilter.setVisibility(View.VISIBLE);
                mViewBg.setVisibility(View.VISIBLE);
                mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvSign.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
                mTvLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
                break;

        }
    }

    private void initSelect() {
        // Closes the dropdown, the dim background and the region panel, and gives all five tabs
        // the normal color. Every filter pick calls this before reloading.
        mRvFilter.setVisibility(View.GONE);
        mViewBg.setVisibility(View.GONE);
        mLlRegion.setVisibility(View.GONE);
        mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
        mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
        mTvSign.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
        mTvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
        mTvLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.text_bold_bg));
    }

    @OnClick({R.id.rl_area, R.id.rl_type, R.id.rl_sign, R.id.rl_price, R.id.rl_leave, R.id.view_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area://地区筛选
                topSelect(0);
                break;
            case R.id.rl_type://车辆类型
                topSelect(1);
                getType();
                break;
            case R.id.rl_sign://车辆标签
                topSelect(2);
                startActivity(new Intent(getActivity(), SelectCarSignActivity.class));
                break;
            case R.id.rl_price://价格
                topSelect(3);
                getPrice();
                break;
            case R.id.rl_leave://车辆级别
                topSelect(4);
                getLeave();
                break;
            case R.id.view_bg://点击背影
                initSelect();
                break;
        }
    }

    private void getLeave() {
        // Shows the level options in a two-column grid. A new SortAdapter is created on each open.
        // Each item is marked selected only when its id equals the current mLevelId. A pick stores
        // that id, closes the panel and reloads page 1; the type and price filters are kept as
        // they are.
        SortAdapter mSortAdapter = new SortAdapter(getActivity());
        mRvFilter.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvFilter.setAdapter(mSortAdapter);
        for (int i = 0; i < mLevelList.size(); i++) {
            if (mLevelList.get(i).getId().equals(mLevelId)) {
                mLevelList.get(i).setSelected(true);
            } else {
                mLevelList.get(i).setSelected(false);
            }
        }
        mSortAdapter.append(mLevelList);
        mSortAdapter.setOnItemClickListener(position -> {
            // The clicked position indexes mLevelList directly, so the adapter must show the items
            // in that list's order.
            mLevelId = mLevelList.get(position).getId();
            initSelect();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
        });
    }


    private void getPrice() {
        // Same flow as getLeave, but in a single-column list over mPriceList, keyed by
        // mPriceRangeId.
        SortAdapter mSortAdapter = new SortAdapter(getActivity());
        mRvFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvFilter.setAdapter(mSortAdapter);
        for (int i = 0; i < mPriceList.size(); i++) {
            if (mPriceList.get(i).getId().equals(mPriceRangeId)) {
                mPriceList.get(i).setSelected(true);
            } else {
                mPriceList.get(i).setSelected(false);
            }
        }
        mSortAdapter.append(mPriceList);
        mSortAdapter.setOnItemClickListener(position -> {
            mPriceRangeId = mPriceList.get(position).getId();
            initSelect();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
        });
    }

    /**
     * 车辆类型筛选
     */
    private void getType() {
        // Same flow as getPrice, over mTypeList and keyed by mTypeId.
        SortAdapter mSortAdapter = new SortAdapter(getActivity());
        mRvFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvFilter.setAdapter(mSortAdapter);
        for (int i = 0; i < mTypeList.size(); i++) {
            if (mTypeList.get(i).getId().equals(mTypeId)) {
                mTypeList.get(i).setSelected(true);
            } else {
                mTypeList.get(i).setSelected(false);
            }
        }
        mSortAdapter.append(mTypeList);
        mSortAdapter.setOnItemClickListener(position -> {
            mTypeId = mTypeList.get(position).getId();
            initSelect();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
        });
    }

    @Override
    protected int getContentLayoutId() {
        // Layout holding the title bar, the refresh layout with mLvCar, the pinned filter bar, the
        // region panel, the dropdown and the dim background that ButterKnife binds.
        return R.layout.fragment_store;
    }

    @Override
    public void showSelectList(List<FilterBean> priceList, List<FilterBean> levelList, List<FilterBean> typeList) {
        //车辆类型
        mTypeList.clear();
        mTypeList.addAll(typeList);
        //车辆价格
        mPriceList.clear();
        mPriceList.addAll(priceList);
        //车辆级别
        mLevelList.clear();
        mLevelList.addAll(levelList);
    }

    /**
     * 刷新地址数据
     *
     * @param province
     * @param city
     * @param area
     */
    public void updateRegion(String province, String city, String area) {
        // Rebuilds all three region lists from mRegionList and marks the given names. "全部" always
        // comes first with id "" and stays selected. Every province is listed; only the matching
        // province adds its cities, and only the matching city adds its districts. A matching
        // district's id becomes mDistrictId. For example, with names A, B and C, province A is
        // selected, A's cities are listed with B selected, and B's districts are listed with C
        // selected.
        mProvinceList.clear();
        mCityList.clear();
        mAreaList.clear();
        if (mRegionList.size() > 0) {//获取省、市、区
            FilterBean selectBean = new FilterBean();
            selectBean.setId("");
            selectBean.setName("全部");
            selectBean.setSelected(true);
            mProvinceList.add(selectBean);
            for (int i = 0; i < mRegionList.size(); i++) {
                FilterBean provinceBean = new FilterBean();
                provinceBean.setId(mRegionList.get(i).getId());
                provinceBean.setName(mRegionList.get(i).getName());
                // A province is marked only by an exact name match. If no name matches (including
                // a null name), the city and area lists stay empty.
                if (mRegionList.get(i).getName().equals(province)) {//添加城市
                    for (int j = 0; j < mRegionList.get(i).getChildList().size(); j++) {
                        FilterBean cityBean = new FilterBean();
                        cityBean.setId(mRegionList.get(i).getChildList().get(j).getId());
                        cityBean.setName(mRegionList.get(i).getChildList().get(j).getName());

                        if (mRegionList.get(i).getChildList().get(j).getName().equals(city)) {//添加区
                            for (int k = 0; k < mRegionList.get(i).getChildList().get(j).getChildList().size(); k++) {
                                FilterBean areaBean = new FilterBean();
                                areaBean.setId(mRegionList.get(i).getChildList().get(j).getChildList().get(k).getId());
                                areaBean.setName(mRegionList.get(i).getChildList().get(j).getChildList().get(k).getName());
                                if (mRegionList.get(i).getChildList().get(j).getChildList().get(k).getName().equals(area)) {
                                    mDistrictId = mRegionList.get(i).getChildList().get(j).getChildList().get(k).getId();
                                    areaBean.setSelected(true);
                                } else {
                                    areaBean.setSelected(false);
                                }
                                mAreaList.add(areaBean);
                            }
                            // The matched city's id is stored in the global Constants.CITY_ID and
                            // sent as "cityId" for the filter options. If no city matches, the
                            // previous global value is sent.
                            Constants.CITY_ID = mRegionList.get(i).getChildList().get(j).getId();
                            cityBean.setSelected(true);
                        } else {
                            cityBean.setSelected(false);
                        }
                        mCityList.add(cityBean);
                    }
                    provinceBean.setSelected(true);
                } else {
                    provinceBean.setSelected(false);
                }
                mProvinceList.add(provinceBean);
            }
            mProvinceAdapter.notifyDataSetChanged();
            mCityAdapter.notifyDataSetChanged();
            mAreaAdapter.notifyDataSetChanged();
            // After the lists are rebuilt, the filter options for the city are requested (answered
            // in showSelectList) and the car list restarts at page 1 with the possibly new
            // mDistrictId.
            Map<String, String> map = new HashMap<>();
            map.put("cityId", Constants.CITY_ID);
            //获取车辆分类列表
            presenter.getSelectList(getContext(), map);
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mDistrictId, mTypeId, Constants.CENTER_BRANDID, mPriceRangeId, mLevelId);
        } else {
            // An empty region tree only logs; the three lists have already been cleared above, so
            // the region panel shows nothing.
            LogUtils.e("获取省市区接口出错");
        }
    }

    @Override
    public void showRegion(List<RegionBean> list) {
        // Appends the tree rather than replacing it, then rebuilds the lists using the current
        // picks, which are null on the first load.
        mRegionList.addAll(list);
        updateRegion(mLoaclProvince, mLoaclCity, mLoaclArea);
    }

    @Override
    public void showTopView(StoreCenterBean bean) {
        // mSeeList is refilled in place so that the "see more" click handler created in initHead
        // always sends the latest footprints.
        mSeeList.clear();
        if (bean.getVehicleFootprints() != null && bean.getVehicleFootprints().size() > 0) {//别人都看了
            mSeeList.addAll(bean.getVehicleFootprints());
            mLlSee.setVisibility(View.VISIBLE);
            int num = bean.getVehicleFootprints().size();
            // Three or more footprints fill all three slots; any beyond the third appear only on
            // the "see more" screen.
            if (num >= 3) {
                mLlSeeOne.setVisibility(View.VISIBLE);
                mLlSeeTwo.setVisibility(View.VISIBLE);
                mLlSeeThree.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(mContext, bean.getVehicleFootprints().get(0).getVehicleThumbPath(), 0, mImgSeeCarOne);
                ImageLoaderUtils.loadImage(mContext, bean.getVehicleFootprints().get(1).getVehicleThumbPath(), 0, mImgSeeCarTwo);
                ImageLoaderUtils.loadImage(mContext, bean.getVehicleFootprints().get(2).getVehicleThumbPath(), 0, mImgSeeCarThree);
                mTvSeeCarNameOne.setText(bean.getVehicleFootprints().get(0).getVehicleName());
                mTvSeeCarNameTwo.setText(bean.getVehicleFootprints().get(1).getVehicleName());
                mTvSeeCarNameThree.setText(bean.getVehicleFootprints().get(2).getVehicleName());
                // A price is written only when both strings are non-empty and not the literal text
                // "null"; otherwise the slot keeps whatever text it had before. Both strings are
                // parsed as doubles and rounded, and if either equals 9999999999 the slot shows
                // "敬请期待". Values such as 9999999999.4 round to the same number. Otherwise equal
                // formatted values give one amount followed by "万", and different values give
                // "min-max万".
                if (!TextUtils.isEmpty(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice()) && !TextUtils.isEmpty(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice())
                        && !bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice().equals("null") && !bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice().equals("null")) {
                    String minPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice());
                    String carMaxPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice());
                    Long test = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice()));
                    Long testTwo = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice()));
                    if (test - 9999999999L == 0 || testTwo - 9999999999L == 0) {//价格为占位值时，显示敬请期待
                        mTvSeeCarPriceOne.setText("敬请期待");
                    } else {
                        if (minPrice.equals(carMaxPrice)) {
                            mTvSeeCarPriceOne.setText(minPrice + "万");
                        } else {
                            mTvSeeCarPriceOne.setText(minPrice + "-" + carMaxPrice + "万");
                        }
                    }
                }
                if (!TextUtils.isEmpty(bean.getVehicleFootprints().get(1).getVehicleMinSystemPrice()) && !TextUtils.isEmpty(bean.getVehicleFootprints().get(1).getVehicleMaxSystemPrice())
                        && !bean.getVehicleFootprints().get(1).getVehicleMinSystemPrice().equals("null") && !bean.getVehicleFootprints().get(1).getVehicleMaxSystemPrice().equals("null")) {
                    String minPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(1).getVehicleMinSystemPrice());
                    String carMaxPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(1).getVehicleMaxSystemPrice());
                    Long test = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(1).getVehicleMinSystemPrice()));
                    Long testTwo = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(1).getVehicleMaxSystemPrice()));
                    if (test - 9999999999L == 0 || testTwo - 9999999999L == 0) {//价格为占位值时，显示敬请期待
                        mTvSeeCarPriceTwo.setText("敬请期待");
                    } else {
                        if (minPrice.equals(carMaxPrice)) {
                            mTvSeeCarPriceTwo.setText(minPrice + "万");
                        } else {
                            mTvSeeCarPriceTwo.setText(minPrice + "-" + carMaxPrice + "万");
                        }
                    }
                }
                if (!TextUtils.isEmpty(bean.getVehicleFootprints().get(2).getVehicleMinSystemPrice()) && !TextUtils.isEmpty(bean.getVehicleFootprints().get(2).getVehicleMaxSystemPrice())
                        && !bean.getVehicleFootprints().get(2).getVehicleMinSystemPrice().equals("null") && !bean.getVehicleFootprints().get(2).getVehicleMaxSystemPrice().equals("null")) {
                    String minPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(2).getVehicleMinSystemPrice());
                    String carMaxPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(2).getVehicleMaxSystemPrice());
                    Long test = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(2).getVehicleMinSystemPrice()));
                    Long testTwo = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(2).getVehicleMaxSystemPrice()));
                    if (test - 9999999999L == 0 || testTwo - 9999999999L == 0) {//价格为占位值时，显示敬请期待
                        mTvSeeCarPriceThree.setText("敬请期待");
                    } else {
                        if (minPrice.equals(carMaxPrice)) {
                            mTvSeeCarPriceThree.setText(minPrice + "万");
                        } else {
                            mTvSeeCarPriceThree.setText(minPrice + "-" + carMaxPrice + "万");
                        }
                    }
                }
            } else if (num == 2) {
                mLlSeeOne.setVisibility(View.VISIBLE);
                mLlSeeTwo.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(mContext, bean.getVehicleFootprints().get(0).getVehicleThumbPath(), 0, mImgSeeCarOne);
                ImageLoaderUtils.loadImage(mContext, bean.getVehicleFootprints().get(1).getVehicleThumbPath(), 0, mImgSeeCarTwo);
                mTvSeeCarNameOne.setText(bean.getVehicleFootprints().get(0).getVehicleName());
                mTvSeeCarNameTwo.setText(bean.getVehicleFootprints().get(1).getVehicleName());
                if (!TextUtils.isEmpty(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice()) && !TextUtils.isEmpty(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice())
                        && !bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice().equals("null") && !bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice().equals("null")) {
                    String minPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice());
                    String carMaxPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice());
                    Long test = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice()));
                    Long testTwo = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice()));
                    if (test - 9999999999L == 0 || testTwo - 9999999999L == 0) {//价格为占位值时，显示敬请期待
                        mTvSeeCarPriceOne.setText("敬请期待");
                    } else {
                        if (minPrice.equals(carMaxPrice)) {
                            mTvSeeCarPriceOne.setText(minPrice + "万");
                        } else {
                            mTvSeeCarPriceOne.setText(minPrice + "-" + carMaxPrice + "万");
                        }
                    }
                }
                if (!TextUtils.isEmpty(bean.getVehicleFootprints().get(1).getVehicleMinSystemPrice()) && !TextUtils.isEmpty(bean.getVehicleFootprints().get(1).getVehicleMaxSystemPrice())
                        && !bean.getVehicleFootprints().get(1).getVehicleMinSystemPrice().equals("null") && !bean.getVehicleFootprints().get(1).getVehicleMaxSystemPrice().equals("null")) {
                    String minPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(1).getVehicleMinSystemPrice());
                    String carMaxPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(1).getVehicleMaxSystemPrice());
                    Long test = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(1).getVehicleMinSystemPrice()));
                    Long testTwo = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(1).getVehicleMaxSystemPrice()));
                    if (test - 9999999999L == 0 || testTwo - 9999999999L == 0) {//价格为占位值时，显示敬请期待
                        mTvSeeCarPriceTwo.setText("敬请期待");
                    } else {
                        if (minPrice.equals(carMaxPrice)) {
                            mTvSeeCarPriceTwo.setText(minPrice + "万");
                        } else {
                            mTvSeeCarPriceTwo.setText(minPrice + "-" + carMaxPrice + "万");
                        }
                    }
                }
                mLlSeeThree.setVisibility(View.INVISIBLE);
            } else if (num == 1) {
                mLlSeeOne.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(mContext, bean.getVehicleFootprints().get(0).getVehicleThumbPath(), 0, mImgSeeCarOne);
                mTvSeeCarNameOne.setText(bean.getVehicleFootprints().get(0).getVehicleName());
                if (!TextUtils.isEmpty(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice()) && !TextUtils.isEmpty(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice())
                        && !bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice().equals("null") && !bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice().equals("null")) {
                    String minPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice());
                    String carMaxPrice = StringUtils.getCarMoney(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice());
                    Long test = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(0).getVehicleMinSystemPrice()));
                    Long testTwo = Math.round(Double.parseDouble(bean.getVehicleFootprints().get(0).getVehicleMaxSystemPrice()));
                    if (test - 9999999999L == 0 || testTwo - 9999999999L == 0) {//价格为占位值时，显示敬请期待
                        mTvSeeCarPriceOne.setText("敬请期待");
                    } else {
                        if (minPrice.equals(carMaxPrice)) {
                            mTvSeeCarPriceOne.setText(minPrice + "万");
                        } else {
                            mTvSeeCarPriceOne.setText(minPrice + "-" + carMaxPrice + "万");
                        }
                    }
                }
                mLlSeeTwo.setVisibility(View.INVISIBLE);
                mLlSeeThree.setVisibility(View.INVISIBLE);
            }
            // Each slot opens CarDetailActivity with its footprint's target as "vehicleBasicId"
            // and "type" "0". The listeners capture this bean, so the indices refer to this
            // answer.
            mLlSeeOne.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleBasicId", bean.getVehicleFootprints().get(0).getTarget());
                bundle.putString("type", "0");
                openActivity(CarDetailActivity.class, bundle);
            });
            mLlSeeTwo.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleBasicId", bean.getVehicleFootprints().get(1).getTarget());
                bundle.putString("type", "0");
                openActivity(CarDetailActivity.class, bundle);
            });
            mLlSeeThree.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleBasicId", bean.getVehicleFootprints().get(2).getTarget());
                bundle.putString("type", "0");
                openActivity(CarDetailActivity.class, bundle);
            });
        } else {
            mLlSee.setVisibility(View.GONE);
        }
        // Up to four stores are shown. Each visible store gets its logo, name, vehicle count,
        // address and an optional distance. The separator after the last visible store is hidden,
        // and any unused slots are GONE.
        if (bean.getStoreList() != null && bean.getStoreList().size() > 0) {//更多门店
            mLlCenter.setVisibility(View.VISIBLE);
            int num = bean.getStoreList().size();
            if (num >= 4) {
                mLlCenterOne.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(0).getLogoPath(), 0, mImgStoreOne);
                mTvStoreNameOne.setText(bean.getStoreList().get(0).getStoreName());
                mTvCarNumOne.setText("车辆数量：" + bean.getStoreList().get(0).getVehicleNum() + "辆");
                String distance = bean.getStoreList().get(0).getDistance();
                // The distance is shown only when it is non-null, non-empty and not the text
                // "null"; it is passed through formatTwo and given the suffix "KM". Otherwise the
                // field keeps its earlier text.
                if (distance != null && distance.length() > 0 && !distance.equals("null")) {
                    mTvStoreDistanceOne.setText(StringUtils.formatTwo(distance) + "KM");
                }
                mTvStoreAddressOne.setText(bean.getStoreList().get(0).getAddress());
                mViewLineOne.setVisibility(View.VISIBLE);
                mLlCenterTwo.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(1).getLogoPath(), 0, mImgStoreTwo);
                mTvStoreNameTwo.setText(bean.getStoreList().get(1).getStoreName());
                mTvCarNumTwo.setText("车辆数量：" + bean.getStoreList().get(1).getVehicleNum() + "辆");
                String distance1 = bean.getStoreList().get(1).getDistance();
                if (distance1 != null && distance1.length() > 0 && !distance1.equals("null")) {
                    mTvStoreDistanceTwo.setText(StringUtils.formatTwo(distance1) + "KM");
                }
                mTvStoreAddressTwo.setText(bean.getStoreList().get(1).getAddress());
                mViewLineTwo.setVisibility(View.VISIBLE);
                mLlCenterThree.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(2).getLogoPath(), 0, mImgStoreThree);
                mTvStoreNameThree.setText(bean.getStoreList().get(2).getStoreName());
                mTvCarNumThree.setText("车辆数量：" + bean.getStoreList().get(2).getVehicleNum() + "辆");
                String distance2 = bean.getStoreList().get(2).getDistance();
                if (distance2 != null && distance2.length() > 0 && !distance2.equals("null")) {
                    mTvStoreDistanceThree.setText(StringUtils.formatTwo(distance2) + "KM");
                }
                mTvStoreAddressThree.setText(bean.getStoreList().get(2).getAddress());
                mViewLineThree.setVisibility(View.VISIBLE);
                mLlCenterFour.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(3).getLogoPath(), 0, mImgStoreFour);
                mTvStoreNameFour.setText(bean.getStoreList().get(3).getStoreName());
                mTvCarNumFour.setText("车辆数量：" + bean.getStoreList().get(3).getVehicleNum() + "辆");
                String distance3 = bean.getStoreList().get(3).getDistance();
                if (distance3 != null && distance3.length() > 0 && !distance3.equals("null")) {
                    mTvStoreDistanceFour.setText(StringUtils.formatTwo(distance3) + "KM");
                }
                mTvStoreAddressFour.setText(bean.getStoreList().get(3).getAddress());
            } else if (num == 3) {
                mLlCenterOne.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(0).getLogoPath(), 0, mImgStoreOne);
                mTvStoreNameOne.setText(bean.getStoreList().get(0).getStoreName());
                mTvCarNumOne.setText("车辆数量：" + bean.getStoreList().get(0).getVehicleNum() + "辆");
                String distance = bean.getStoreList().get(0).getDistance();
                if (distance != null && distance.length() > 0 && !distance.equals("null")) {
                    mTvStoreDistanceOne.setText(StringUtils.formatTwo(distance) + "KM");
                }
                mTvStoreAddressOne.setText(bean.getStoreList().get(0).getAddress());
                mViewLineOne.setVisibility(View.VISIBLE);
                mLlCenterTwo.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(1).getLogoPath(), 0, mImgStoreTwo);
                mTvStoreNameTwo.setText(bean.getStoreList().get(1).getStoreName());
                mTvCarNumTwo.setText("车辆数量：" + bean.getStoreList().get(1).getVehicleNum() + "辆");
                String distance1 = bean.getStoreList().get(1).getDistance();
                if (distance1 != null && distance1.length() > 0 && !distance1.equals("null")) {
                    mTvStoreDistanceTwo.setText(StringUtils.formatTwo(distance1) + "KM");
                }
                mTvStoreAddressTwo.setText(bean.getStoreList().get(1).getAddress());
                mViewLineTwo.setVisibility(View.VISIBLE);
                mLlCenterThree.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(2).getLogoPath(), 0, mImgStoreThree);
                mTvStoreNameThree.setText(bean.getStoreList().get(2).getStoreName());
                mTvCarNumThree.setText("车辆数量：" + bean.getStoreList().get(2).getVehicleNum() + "辆");
                String distance2 = bean.getStoreList().get(2).getDistance();
                if (distance2 != null && distance2.length() > 0 && !distance2.equals("null")) {
                    mTvStoreDistanceThree.setText(StringUtils.formatTwo(distance2) + "KM");
                }
                mTvStoreAddressThree.setText(bean.getStoreList().get(2).getAddress());
                mViewLineThree.setVisibility(View.GONE);
                mLlCenterFour.setVisibility(View.GONE);
            } else if (num == 2) {
                mLlCenterOne.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(0).getLogoPath(), 0, mImgStoreOne);
                mTvStoreNameOne.setText(bean.getStoreList().get(0).getStoreName());
                mTvCarNumOne.setText("车辆数量：" + bean.getStoreList().get(0).getVehicleNum() + "辆");
                String distance = bean.getStoreList().get(0).getDistance();
                if (distance != null && distance.length() > 0 && !distance.equals("null")) {
                    mTvStoreDistanceOne.setText(StringUtils.formatTwo(distance) + "KM");
                }
                mTvStoreAddressOne.setText(bean.getStoreList().get(0).getAddress());
                mViewLineOne.setVisibility(View.VISIBLE);
                mLlCenterTwo.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(1).getLogoPath(), 0, mImgStoreTwo);
                mTvStoreNameTwo.setText(bean.getStoreList().get(1).getStoreName());
                mTvCarNumTwo.setText("车辆数量：" + bean.getStoreList().get(1).getVehicleNum() + "辆");
                String distance1 = bean.getStoreList().get(1).getDistance();
                if (distance1 != null && distance1.length() > 0 && !distance1.equals("null")) {
                    mTvStoreDistanceTwo.setText(StringUtils.formatTwo(distance1) + "KM");
                }
                mTvStoreAddressTwo.setText(bean.getStoreList().get(1).getAddress());
                mViewLineTwo.setVisibility(View.GONE);
                mLlCenterThree.setVisibility(View.GONE);
                mViewLineThree.setVisibility(View.GONE);
                mLlCenterFour.setVisibility(View.GONE);
            } else if (num == 1) {
                mLlCenterOne.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(getContext(), bean.getStoreList().get(0).getLogoPath(), 0, mImgStoreOne);
                mTvStoreNameOne.setText(bean.getStoreList().get(0).getStoreName());
                mTvCarNumOne.setText("车辆数量：" + bean.getStoreList().get(0).getVehicleNum() + "辆");
                String distance = bean.getStoreList().get(0).getDistance();
                if (distance != null && distance.length() > 0 && !distance.equals("null")) {
                    mTvStoreDistanceOne.setText(StringUtils.formatTwo(distance) + "KM");
                }
                mTvStoreAddressOne.setText(bean.getStoreList().get(0).getAddress());
                mViewLineOne.setVisibility(View.GONE);
                mLlCenterTwo.setVisibility(View.GONE);
                mViewLineTwo.setVisibility(View.GONE);
                mLlCenterThree.setVisibility(View.GONE);
                mViewLineThree.setVisibility(View.GONE);
                mLlCenterFour.setVisibility(View.GONE);
            }
            // Each store row opens ExperienceCenterDetailActivity with that store's id as
            // "storeId", indexed into this answer's list.
            mLlCenterOne.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ExperienceCenterDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("storeId", bean.getStoreList().get(0).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            mLlCenterTwo.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ExperienceCenterDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("storeId", bean.getStoreList().get(1).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            mLlCenterThree.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ExperienceCenterDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("storeId", bean.getStoreList().get(2).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            mLlCenterFour.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ExperienceCenterDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("storeId", bean.getStoreList().get(3).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        } else {
            mLlCenter.setVisibility(View.GONE);
        }
        // The threshold is a sum of fixed dp amounts chosen by what is visible: one amount
        // depending on whether the footprint strip is shown, plus one depending on the last
        // visible store row. For example, with the strip and three stores showing, the sum is 263
        // + 273 = 536 dp, which is about 1072 px at a density of 2.
        int top = 0;
        if (mLlSee.getVisibility() == View.VISIBLE) {
            top = top + ScreenUtils.dpToPxInt(mContext, 263);
            LogUtils.e("top-1,2:" + ScreenUtils.dpToPxInt(mContext, 263));
        } else {
            top = top + ScreenUtils.dpToPxInt(mContext, 113);
            LogUtils.e("top-1:" + ScreenUtils.dpToPxInt(mContext, 113));
        }
        if (mLlCenter.getVisibility() == View.VISIBLE) {
            if (mLlCenterFour.getVisibility() == View.VISIBLE) {
                top = top + ScreenUtils.dpToPxInt(mContext, 345.5f);
                LogUtils.e("top-1,2,3:" + ScreenUtils.dpToPxInt(mContext, 345.5f));
            } else if (mLlCenterThree.getVisibility() == View.VISIBLE) {
                top = top + ScreenUtils.dpToPxInt(mContext, 273);
            } else if (mLlCenterTwo.getVisibility() == View.VISIBLE) {
                top = top + ScreenUtils.dpToPxInt(mContext, 200.5f);
            } else if (mLlCenterOne.getVisibility() == View.VISIBLE) {
                top = top + ScreenUtils.dpToPxInt(mContext, 128);
            } else {
                top = top + ScreenUtils.dpToPxInt(mContext, 8);
            }
            // Both branches store the same sum; when the store block is hidden, the total is only
            // the strip amount.
            mHoverTop = top;
        } else {
            mHoverTop = top;
        }
        LogUtils.e("top:" + top);

    }

    @Override
    public void showCarList(List<CarBean> list) {
        // Pages are appended; a first page replaces the rows, as initData and updateRegion each
        // ask for page 1 and both answers may arrive after their clears.
        if (pageSize == 1) mList.clear();
        // Rows from the response are appended after any kept rows, so list order follows page
        // order.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The old spacer footer is removed before setNoData measures, so each page gets a footer
        // sized for the new total row height.
        mLvCar.removeFooterView(mNoDataLayout);
        setNoData();
        // A full page of 15 rows keeps load-more on, and a shorter page turns it off. For example,
        // 40 rows come back as 15, 15 and 10, and load-more stops after the third page. A final
        // page of exactly 15 keeps it on until the next request returns fewer rows.
        if (list.size() == pageCount) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Sends a car list request. The body is a JSON object holding only the non-empty filters, and
     * the query carries the page number and page size. For example, only a type of "t1" on the
     * first page gives the body {"type":"t1"} with page "1" and page_size "15". If building the
     * JSON throws, the stack trace is printed and no request is sent.
     */
    public void getCarList(String districtId, String type, String brandId, String priceRange, String level) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(districtId)) {
                object.put("districtId", districtId);

            }
            if (!TextUtils.isEmpty(type)) {
                object.put("type", type);
            }
            if (!TextUtils.isEmpty(brandId)) {
                object.put("brandId", brandId);
            }
            if (!TextUtils.isEmpty(priceRange)) {
                object.put("priceRange", priceRange);
            }
            if (!TextUtils.isEmpty(level)) {
                object.put("level", level);
            }
            Map<String, String> map = new HashMap<>();
            map.put("page", pageSize + "");
            map.put("page_size", pageCount + "");
            // Results come back through showCarList, which decides between replacing and appending
            // by reading pageSize at that moment.
            presenter.getCenterVehicleList(mContext, object.toString(), map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
