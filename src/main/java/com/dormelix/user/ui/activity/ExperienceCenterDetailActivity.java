/*
 * Displays one store's detail page. The top is a header with a photo carousel, name, hours,
 * contacts, address, a collect toggle, up to three promotional vehicle cards and an ad carousel.
 * Below it is a two-column, paged grid of vehicles for sale. The store id arrives through initArgs
 * and goes, with Constants.LAT/LNG and paging values, to the presenter, whose answer comes back in
 * showDetail; that method refills the header and appends the converted rows to mList. initData,
 * pull-to-refresh and success request page 1, load-more requests the next page, and share
 * parameters are fetched again in onResume for the title-bar share button.
 */
package com.dormelix.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.ExperienceCenterCarAdapter;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.ExpCenterDetailBean;
import com.dormelix.user.bean.ServiceBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.presenter.ExperienceCenterDetailPresenter;
import com.dormelix.user.ui.iview.IExperienceCenterDetailView;
import com.dormelix.user.utils.GlideImageLoader;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.ShareUtils;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.itemdecoration.DetailItemDecoration;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of ExperienceCenterDetailPresenter: requests go out through the presenter
 * and results come back through the IExperienceCenterDetailView methods below.
 */
public class ExperienceCenterDetailActivity extends BaseTitleBarActivity<ExperienceCenterDetailPresenter> implements IExperienceCenterDetailView {

    /***
     * 轮播图
     **/
    private Banner mBannerStore;
    /***
     * 半透明区域
     **/
    private LinearLayout mLlMovable;
    private LinearLayout mLlMovableOne;
    private ImageView mImgCarOne;
    private TextView mTvLessMoneyOne;
    private TextView mTvCarNameOne;
    private TextView mTvTipsOne;
    private TextView mTvOfferOne;
    private TextView mTvOrderOne;
    private LinearLayout mLlMovableTwo;
    private LinearLayout mLlItemTwo;
    private ImageView mImgCarTwo;
    private TextView mTvLessMoneyTwo;
    private TextView mTvCarNameTwo;
    private TextView mTvTipsTwo;
    private TextView mTvOfferTwo;
    private TextView mTvOrderTwo;
    private LinearLayout mLlMovableThree;
    private LinearLayout mLlItemThree;
    private ImageView mImgCarThree;
    private TextView mTvLessMoneyThree;
    private TextView mTvCarNameThree;
    private TextView mTvTipsThree;
    private TextView mTvOfferThree;
    private TextView mTvOrderThree;
    private LinearLayout mLlItemOne;
    private TextView mTvName;
    private TextView mTvSaleNum;
    private TextView mTvTime;
    private TextView mTvContactName;
    private TextView mTvContactPhone;
    private LinearLayout mLlCenterAddress;
    private LinearLayout mLlServiceAddress;
    private LinearLayout mLlCollect;
    private ExperienceCenterCarAdapter mAdapter;
    /**
     * Backing list of the grid adapter; showDetail only appends to it, so every path that starts
     * over from page 1 clears it first.
     */
    private List<CarBean> mList = new ArrayList<>();

    @BindView(R.id.rv_car)
    RecyclerView mRvCar;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;
    /**
     * Scratch list rebuilt on each address click before it is handed on to the navigation screen.
     */
    private ArrayList<ServiceBean> serviceList = new ArrayList<>();
    private TextView mTvScore;
    private TextView mTvLevel;
    private TextView mTvAddress;
    private TextView mTvDistance;
    private TextView mTvServiceNum;
    private TextView mTvReceent;
    private ImageView mImgCollect;
    private TextView tvCollect;
    /**
     * Collect state from the last detail response: 1 draws the selected icon, and on click 0 sends
     * a collect request while any other value sends a cancel.
     */
    private int mCollect;
    private String mStoreId;
    private Banner mBannerAd;
    private TextView mTvSeeAll;
    //分享的参数
    private String mUrl;
    private String mImgUrl;
    private String mContent;
    private String mTitle;

    public Tencent mTencent;
    /*微信分享api*/
    private IWXAPI mWxAapi;
    /**
     * 体验中心的经纬度
     **/
    private double mStoreLat;
    private double mStoreLng;
    private String mStoreAddress;
    /**
     * 最近服务点的名称
     **/
    private String mServiceName;
    /**
     * 客服坐标存本地
     **/
    private List<ServiceBean> sList = new ArrayList<>();
    /***
     * 轮播图集合
     */
    private List<String> bannerImgList = new ArrayList<>();
    /**
     * Image paths of the ad carousel, kept at the same indexes as adDataList so a tapped banner
     * position finds its ad record.
     */
    private List<String> bannerAdList = new ArrayList<>();
    /**
     * 广告内容
     **/
    private List<ExpCenterDetailBean.BannerListBean> adDataList = new ArrayList<>();
    /***
     * 半透明车辆数据
     **/
    private List<ExpCenterDetailBean.VehicleActivityListBean> activityList = new ArrayList<>();

    /***
     * 列表接口请求参数
     */
    private int pageSize = 1;
    /**
     * pageCount is the number of rows asked for per page (15) and pageSize is the 1-based page
     * number sent as "page"; showDetail compares the rows returned with pageCount to decide
     * whether another page can exist.
     */
    private int pageCount = 15;
    /***
     * 判断是否登录
     */
    private boolean hasLogin;


    @Override
    protected int contentLayoutId() {
        return R.layout.activity_experience_center_detail;
    }
    @Override
    protected void initTitleBar() {
        // Places the white title bar below the status bar and uses dark status icons so they stay
        // readable on the white background.
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        mTitleBar.setTitleText("体验中心详情");
        // Sharing needs a login and the values from savaParm; without a login the stored session
        // is cleared through returnLogin, the login screen opens, and a toast is shown.
        mTitleBar.setOnRightImgRightRightAndClickListner(R.drawable.icon_school_share, view -> {
            if (hasLogin){
                ShareUtils shareUtils = new ShareUtils(this, mContext, mTencent, mWxAapi, mUrl, mTitle, mContent, mImgUrl);
                // The "1" matches the type sent with the share-parameter request in onResume, with
                // the store id as the target.
                shareUtils.showDialog("1", mStoreId);
            }else {
                returnLogin();
                ToastUtil.showToastShort(this,"未登录");
            }

        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so a login finished on another screen enables sharing when
        // the user comes back here.
        hasLogin = PreferenceHelper.readBoolean(this, "dormelix", "has_logged");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("target", mStoreId);
        // Share parameters are requested on every resume and arrive in savaParm; the request uses
        // mStoreId, so initArgs must already have set it.
        presenter.getShareParm(this, getToken(), map);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that initTitleBar set up for this activity.
        ImmersionBar.with(this).destroy();


    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The WeChat API object is created and registered before any share dialog can use it; the
        // QQ instance is created alongside, and both go to ShareUtils.
        mWxAapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxAapi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // Paints the list area with the search background color so the gaps between cards show it.
        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.search_bg));
        //初始化数据
        mAdapter = new ExperienceCenterCarAdapter(R.layout.item_experience_center_car, mList);
        mRvCar.setLayoutManager(new GridLayoutManager(this, 2));
        mRvCar.setAdapter(mAdapter);

        // The header must be added before the decoration below, because the decoration is built
        // from the adapter's header count.
        mAdapter.addHeaderView(getHeaderView(mRvCar));

        // 12dp spacing; the header count and span of 2 passed here match the header just added and
        // the GridLayoutManager set above.
        mRvCar.addItemDecoration(new DetailItemDecoration(ScreenUtils.dpToPxInt(this, 12.0F), mAdapter.getHeaderLayoutCount(), 2));

        // Opens the car detail for the tapped row with type "1" and the store id, the same extras
        // the promotional cards send.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("vehicleBasicId", mList.get(i).getId());
            bundle.putString("storeId", mStoreId);
            bundle.putString("type", "1");
            openActivity(CarDetailActivity.class, bundle);
        });
        // Pull-to-refresh starts over: the list is cleared and shown empty before the page-1
        // request, so the new rows are not appended after the old ones.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("lat", Constants.LAT);
            map.put("lng", Constants.LNG);
            map.put("storeId", mStoreId);
            map.put("page", String.valueOf(pageSize));
            map.put("page_size", String.valueOf(pageCount));
            presenter.getExperenceStoreDetail(mContext, getToken(), map);
            refreshLayout.finishRefresh();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Moves to the next page before building the request; showDetail then appends that
            // page to mList. For example, starting from page 1, the third load-more asks for page
            // 4.
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("lat", Constants.LAT);
            map.put("lng", Constants.LNG);
            map.put("storeId", mStoreId);
            map.put("page", String.valueOf(pageSize));
            map.put("page_size", String.valueOf(pageCount));
            presenter.getExperenceStoreDetail(mContext, getToken(), map);

            refreshLayout.finishLoadMore();
        });

    }
    @Override
    protected boolean initArgs(Bundle bundle) {
        // Store id from the caller's bundle; every request and every extra this screen sends
        // carries it.
        mStoreId = bundle.getString("storeId");
        return super.initArgs(bundle);
    }
    @Override
    protected void initData() {
        // First load: asks for page 1 of the store detail, since pageSize is still 1 here, and
        // separately for the service-point list that fills sList.
        super.initData();

        Map<String, String> map = new HashMap<>();
        map.put("lat", Constants.LAT);
        map.put("lng", Constants.LNG);
        map.put("storeId", mStoreId);
        map.put("page", String.valueOf(pageSize));
        map.put("page_size", String.valueOf(pageCount));
        presenter.getExperenceStoreDetail(mContext, getToken(), map);
        presenter.getServiceStore(mContext);

    }

    private View getHeaderView(RecyclerView view) {
        // Inflates the header with the RecyclerView's parent for layout params but leaves it
        // unattached, since the adapter attaches it as its header.
        View header = LayoutInflater.from(this).inflate(R.layout.app_experience_center_detail_top, (ViewGroup) view.getParent(), false);
        /***
         * 轮播图
         */
        mBannerStore = header.findViewById(R.id.banner_store);

        mTvName = header.findViewById(R.id.tv_name);
        mTvSaleNum = header.findViewById(R.id.tv_sale_num);

        mTvTime = header.findViewById(R.id.tv_time);

        mTvContactName = header.findViewById(R.id.tv_contact_name);
        mTvContactPhone = header.findViewById(R.id.tv_contact_phone);
        mLlCenterAddress = header.findViewById(R.id.ll_center_address);
        mLlServiceAddress = header.findViewById(R.id.ll_service_address);
        mLlCollect = header.findViewById(R.id.ll_collect);
        tvCollect = header.findViewById(R.id.tv_collect);
        mImgCollect = header.findViewById(R.id.img_collect);

        // With mCollect 0 this posts a JSON body holding target and type; otherwise it cancels
        // with the same two values as a map. The icon changes only when showDetail runs again and
        // reads a new mCollect.
        mLlCollect.setOnClickListener(v -> {
            JSONObject object = new JSONObject();

            try {
                object.put("target", mStoreId);
                object.put("type", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mCollect == 0) {
                presenter.collect(this, getToken(), object.toString());
            } else {
                HashMap<String, String> m = new HashMap<>();
                m.put("target", mStoreId);
                m.put("type", "1");
                presenter.cancelCollect(this, getToken(), m);
            }

        });

        mTvScore = header.findViewById(R.id.tv_score);
        mTvLevel = header.findViewById(R.id.tv_level);
        mTvAddress = header.findViewById(R.id.tv_address);
        mTvDistance = header.findViewById(R.id.tv_distance);
        mTvServiceNum = header.findViewById(R.id.tv_service_num);
        mTvReceent = header.findViewById(R.id.tv_receent);
        /***
         * 半透明数据
         */
        mLlMovable = header.findViewById(R.id.ll_movable);


        // Three fixed card slots, which showDetail fills from the first three promotional
        // activities.
        mLlMovableOne = header.findViewById(R.id.ll_movable_one);
        mLlItemOne = header.findViewById(R.id.ll_item_one);
        mImgCarOne = header.findViewById(R.id.img_car_one);
        mTvLessMoneyOne = header.findViewById(R.id.tv_less_money_one);
        mTvCarNameOne = header.findViewById(R.id.tv_car_name_one);
        mTvTipsOne = header.findViewById(R.id.tv_tips_one);
        mTvOfferOne = header.findViewById(R.id.tv_offer_one);
        mTvOrderOne = header.findViewById(R.id.tv_order_one);

        mLlMovableTwo = header.findViewById(R.id.ll_movable_two);
        mLlItemTwo = header.findViewById(R.id.ll_item_two);
        mImgCarTwo = header.findViewById(R.id.img_car_two);
        mTvLessMoneyTwo = header.findViewById(R.id.tv_less_money_two);
        mTvCarNameTwo = header.findViewById(R.id.tv_car_name_two);
        mTvTipsTwo = header.findViewById(R.id.tv_tips_two);
        mTvOfferTwo = header.findViewById(R.id.tv_offer_two);
        mTvOrderTwo = header.findViewById(R.id.tv_order_two);

        mLlMovableThree = header.findViewById(R.id.ll_movable_three);
        mLlItemThree = header.findViewById(R.id.ll_item_three);
        mImgCarThree = header.findViewById(R.id.img_car_three);
        mTvLessMoneyThree = header.findViewById(R.id.tv_less_money_three);
        mTvCarNameThree = header.findViewById(R.id.tv_car_name_three);
        mTvTipsThree = header.findViewById(R.id.tv_tips_three);
        mTvOfferThree = header.findViewById(R.id.tv_offer_three);
        mTvOrderThree = header.findViewById(R.id.tv_order_three);
        /***
         * 广告轮播图
         */
        mBannerAd = header.findViewById(R.id.banner_ad);
        mTvSeeAll = header.findViewById(R.id.tv_see_all);
        // Navigates to this store. A single ServiceBean is built from the coordinates and address
        // kept by showDetail and from the displayed name, and goes in the bundle as "service" with
        // type "0". Before the first detail response the coordinates are still 0.0.
        mLlCenterAddress.setOnClickListener(v -> {
            serviceList.clear();
            //当前详情页面的经纬度
            ServiceBean bean = new ServiceBean();
            bean.setLat(mStoreLat + "");
            bean.setLng(mStoreLng + "");
            bean.setName(mTvName.getText().toString());
            bean.setAddress(mStoreAddress);
            serviceList.add(bean);
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            bundle.putParcelableArrayList("service", serviceList);
            bundle.putString("title", mTvName.getText().toString());
            bundle.putString("name", mTvName.getText().toString());
            openActivity(NavigationActivity.class, bundle);
        });

        // Navigates to the after-sales points. The list gathered by showServiceStore is serialized
        // with Gson into the "point_data" preference rather than the bundle, and goes with type
        // "1" and the nearest point's name.
        mLlServiceAddress.setOnClickListener(v -> {
            serviceList.clear();
            serviceList.addAll(sList);
            Gson gson = new Gson();
            String json = gson.toJson(serviceList);
            PreferenceHelper.write(mContext, "dormelix", "point_data", json);
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("title", "售后服务点");
            bundle.putString("name", mServiceName);
            openActivity(NavigationActivity.class, bundle);

        });

        // Opens the full promotional list for this store; showDetail shows this link only when
        // more than three activities came back.
        mTvSeeAll.setOnClickListener(v->{
            Bundle bundle=new Bundle();
            bundle.putString("storeId",mStoreId);
            openActivity(CarMovableActivity.class,bundle);
        });

        // A tap looks up the ad record at the same index as its image. Only type 1 opens a car
        // detail, using the ad target as the vehicle id with type "0"; other types do nothing.
        // getType() is turned into a string so the switch can compare it with "1".
        mBannerAd.setOnBannerListener(position -> {
            String type = adDataList.get(position).getType() + "";
            Bundle bundle = new Bundle();
            switch (type) {
                case "1":
                    bundle.putString("vehicleBasicId", adDataList.get(position).getTarget());
                    bundle.putString("type", "0");
                    openActivity(CarDetailActivity.class, bundle);
                    break;
                default:
                    break;
            }
        });

        return header;
    }



    @Override
    protected ExperienceCenterDetailPresenter createPresenter() {
        return new ExperienceCenterDetailPresenter();
    }

    /**
     * Rebuilds the whole header from the response and appends that page's cars to mList, so a
     * load-more answer redraws the header as well.
     */
    @Override
    public void showDetail(ExpCenterDetailBean bean) {
        // Both carousel path lists are cleared so a repeated response does not stack its images
        // onto the previous ones.
        bannerImgList.clear();
        bannerAdList.clear();
        bannerImgList.addAll(bean.getExperienceStoreDetailVO().getExperienceStorePictureList());
        // Store photos rotate every 3000 ms, loaded through GlideImageLoader.
        mBannerStore.setImages(bannerImgList).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();

        // The icon and text color follow mCollect: 1 shows the selected icon and its color, and
        // any other value shows the default pair.
        mCollect = bean.getExperienceStoreDetailVO().getCollect();
        Log.e("mCollect:", mCollect + "");
        if (1 == mCollect) {
            mImgCollect.setImageResource(R.drawable.icon_experiencestores_collection_selected_two);
            tvCollect.setTextColor(Color.parseColor("#F75940"));
        } else {
            mImgCollect.setImageResource(R.drawable.icon_experiencestores_collection_default_two);
            tvCollect.setTextColor(Color.parseColor("#364857"));
        }
        mTvName.setText(bean.getExperienceStoreDetailVO().getExperienceStoreName());
        mTvSaleNum.setText("在售车辆：" + bean.getExperienceStoreDetailVO().getVehicleNum() + "辆");

        // Hours keep only the first five characters. An 8-character value such as "09:00:00" is
        // cut to "09:00", a 5-character value is used as is, and null or any other length leaves
        // that part empty. For example, start "9:00" and end "18:00:00" show 营业时间：-18:00.
        String start = "";
        if (bean.getExperienceStoreDetailVO().getBusinessHoursStart() != null && bean.getExperienceStoreDetailVO().getBusinessHoursStart().length() > 0) {

            if (bean.getExperienceStoreDetailVO().getBusinessHoursStart().length() == 8) {
                start = bean.getExperienceStoreDetailVO().getBusinessHoursStart().substring(0, 5);
            } else if (bean.getExperienceStoreDetailVO().getBusinessHoursStart().length() == 5) {
                start = bean.getExperienceStoreDetailVO().getBusinessHoursStart();
            }
        }
        String end = "";
        if (bean.getExperienceStoreDetailVO().getBusinessHoursEnd() != null && bean.getExperienceStoreDetailVO().getBusinessHoursEnd().length() > 0) {
            if (bean.getExperienceStoreDetailVO().getBusinessHoursEnd().length() == 8) {
                end = bean.getExperienceStoreDetailVO().getBusinessHoursEnd().substring(0, 5);
            } else if (bean.getExperienceStoreDetailVO().getBusinessHoursEnd().length() == 5) {
                end = bean.getExperienceStoreDetailVO().getBusinessHoursEnd();
            }
        }
        mTvTime.setText("营业时间：" + start + "-" + end);
        mTvContactName.setText("联系人：" + bean.getExperienceStoreDetailVO().getContactName());
        mTvContactPhone.setText("联系电话：" + bean.getExperienceStoreDetailVO().getContactPhone());


        mTvLevel.setText(bean.getExperienceStoreDetailVO().getExperienceStoreTypeStr());
        mTvScore.setText(bean.getExperienceStoreDetailVO().getScore());
        mTvAddress.setText(bean.getExperienceStoreDetailVO().getAddress());
        LogUtils.e("distance：" + bean.getExperienceStoreDetailVO().getDistance());
        // Distance is written only when it is non-empty and contains a decimal point, formatted by
        // StringUtils.formatTwo; otherwise mTvDistance keeps the text it already had.
        if (bean.getExperienceStoreDetailVO().getDistance() != null && bean.getExperienceStoreDetailVO().getDistance().length() > 0) {
            if (bean.getExperienceStoreDetailVO().getDistance().contains(".")) {
                mTvDistance.setText("距离你" + StringUtils.formatTwo(bean.getExperienceStoreDetailVO().getDistance()) + "公里");
            }
        }

        mTvServiceNum.setText(bean.getExperienceStoreDetailVO().getServiceStoreNum() + "家售后服务点");

        mTvReceent.setText("距离最近的点：" + bean.getExperienceStoreDetailVO().getClosestServiceName());
        //当前体验中心的经纬度
        mStoreLat = bean.getExperienceStoreDetailVO().getLat();
        mStoreLng = bean.getExperienceStoreDetailVO().getLng();
        mStoreAddress = bean.getExperienceStoreDetailVO().getAddress();
        //最近服务点的名称
        mServiceName = bean.getExperienceStoreDetailVO().getClosestServiceName();

        // Ads are stored next to their image paths so the banner listener can map a tapped
        // position back to its record; with no ads the ad banner is hidden.
        adDataList.clear();
        if (bean.getBannerList().size() > 0) {
            adDataList.addAll(bean.getBannerList());
            for (int i = 0; i < bean.getBannerList().size(); i++) {
                bannerAdList.add(bean.getBannerList().get(i).getImagePath());
            }
            mBannerAd.setImages(bannerAdList).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();
        } else {
            mBannerAd.setVisibility(View.GONE);
        }


        // Promotional cards: with more than three activities, the first three fill the cards and
        // the see-all link shows. With one to three, that many cards are filled and the rest, plus
        // the link, are hidden; with none, the whole area is hidden. For example, 2 activities
        // show cards one and two and hide card three.
        activityList.clear();
        activityList.addAll(bean.getVehicleActivityList());
        if (activityList.size() > 0) {
            mLlMovable.setVisibility(View.VISIBLE);
            if (activityList.size() > 3) {
                mLlMovableOne.setVisibility(View.VISIBLE);
                mLlMovableTwo.setVisibility(View.VISIBLE);
                mLlMovableThree.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(this, activityList.get(0).getThumbPath(), 0, mImgCarOne);
                ImageLoaderUtils.loadImage(this, activityList.get(1).getThumbPath(), 0, mImgCarTwo);
                ImageLoaderUtils.loadImage(this, activityList.get(2).getThumbPath(), 0, mImgCarThree);
                mTvLessMoneyOne.setText(activityList.get(0).getActivityDeductionMoney() + "");
                mTvLessMoneyTwo.setText(activityList.get(1).getActivityDeductionMoney() + "");
                mTvLessMoneyThree.setText(activityList.get(2).getActivityDeductionMoney() + "");
                mTvCarNameOne.setText(activityList.get(0).getName());
                mTvCarNameTwo.setText(activityList.get(1).getName());
                mTvCarNameThree.setText(activityList.get(2).getName());
                mTvTipsOne.setText(activityList.get(0).getDescription());
                mTvTipsTwo.setText(activityList.get(1).getDescription());
                mTvTipsThree.setText(activityList.get(2).getDescription());
                // Offer text joins the formatted deposit, 抵, and the deduction amount.
                mTvOfferOne.setText(StringUtils.formatMoney(activityList.get(0).getDeposit()) + "抵" + activityList.get(0).getActivityDeductionMoney());
                mTvOfferTwo.setText(StringUtils.formatMoney(activityList.get(1).getDeposit()) + "抵" + activityList.get(1).getActivityDeductionMoney());
                mTvOfferThree.setText(StringUtils.formatMoney(activityList.get(2).getDeposit()) + "抵" + activityList.get(2).getActivityDeductionMoney());
                mTvSeeAll.setVisibility(View.VISIBLE);
            } else {
                mTvSeeAll.setVisibility(View.GONE);
                switch (activityList.size()) {
                    case 3:
                        mLlMovableOne.setVisibility(View.VISIBLE);
                        mLlMovableTwo.setVisibility(View.VISIBLE);
                        mLlMovableThree.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.loadImage(this, activityList.get(0).getThumbPath(), 0, mImgCarOne);
                        ImageLoaderUtils.loadImage(this, activityList.get(1).getThumbPath(), 0, mImgCarTwo);
                        ImageLoaderUtils.loadImage(this, activityList.get(2).getThumbPath(), 0, mImgCarThree);
                        mTvLessMoneyOne.setText(activityList.get(0).getActivityDeductionMoney() + "");
                        mTvLessMoneyTwo.setText(activityList.get(1).getActivityDeductionMoney() + "");
                        mTvLessMoneyThree.setText(activityList.get(2).getActivityDeductionMoney() + "");
                        mTvCarNameOne.setText(activityList.get(0).getName());
                        mTvCarNameTwo.setText(activityList.get(1).getName());
                        mTvCarNameThree.setText(activityList.get(2).getName());
                        mTvTipsOne.setText(activityList.get(0).getDescription());
                        mTvTipsTwo.setText(activityList.get(1).getDescription());
                        mTvTipsThree.setText(activityList.get(2).getDescription());
                        mTvOfferOne.setText(StringUtils.formatMoney(activityList.get(0).getDeposit()) + "抵" + activityList.get(0).getActivityDeductionMoney());
                        mTvOfferTwo.setText(StringUtils.formatMoney(activityList.get(1).getDeposit()) + "抵" + activityList.get(1).getActivityDeductionMoney());
                        mTvOfferThree.setText(StringUtils.formatMoney(activityList.get(2).getDeposit()) + "抵" + activityList.get(2).getActivityDeductionMoney());
                        break;
                    case 2:
                        mLlMovableOne.setVisibility(View.VISIBLE);
                        mLlMovableTwo.setVisibility(View.VISIBLE);
                        mLlMovableThree.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImage(this, activityList.get(0).getThumbPath(), 0, mImgCarOne);
                        ImageLoaderUtils.loadImage(this, activityList.get(1).getThumbPath(), 0, mImgCarTwo);
                        mTvLessMoneyOne.setText(activityList.get(0).getActivityDeductionMoney() + "");
                        mTvLessMoneyTwo.setText(activityList.get(1).getActivityDeductionMoney() + "");
                        mTvCarNameOne.setText(activityList.get(0).getName());
                        mTvCarNameTwo.setText(activityList.get(1).getName());
                        mTvTipsOne.setText(activityList.get(0).getDescription());
                        mTvTipsTwo.setText(activityList.get(1).getDescription());
                        mTvOfferOne.setText(StringUtils.formatMoney(activityList.get(0).getDeposit()) + "抵" + activityList.get(0).getActivityDeductionMoney());
                        mTvOfferTwo.setText(StringUtils.formatMoney(activityList.get(1).getDeposit()) + "抵" + activityList.get(1).getActivityDeductionMoney());
                        break;
                    case 1:
                        mLlMovableOne.setVisibility(View.VISIBLE);
                        mLlMovableTwo.setVisibility(View.GONE);
                        mLlMovableThree.setVisibility(View.GONE);
                        ImageLoaderUtils.loadImage(this, activityList.get(0).getThumbPath(), 0, mImgCarOne);
                        mTvLessMoneyOne.setText(activityList.get(0).getActivityDeductionMoney() + "");
                        mTvCarNameOne.setText(activityList.get(0).getName());
                        mTvTipsOne.setText(activityList.get(0).getDescription());
                        mTvOfferOne.setText(StringUtils.formatMoney(activityList.get(0).getDeposit()) + "抵" + activityList.get(0).getActivityDeductionMoney());
                        break;
                    default:
                        break;
                }
            }
            // Card listeners read ids from the response list by fixed index; cards two and three
            // are visible only when the switch above found at least that many entries.
            mLlMovableOne.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleBasicId", bean.getVehicleActivityList().get(0).getId());
                bundle.putString("storeId", mStoreId);
                bundle.putString("type", "1");
                openActivity(CarDetailActivity.class, bundle);
            });

            mLlMovableTwo.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleBasicId", bean.getVehicleActivityList().get(1).getId());
                bundle.putString("storeId", mStoreId);
                bundle.putString("type", "1");
                openActivity(CarDetailActivity.class, bundle);
            });

            mLlMovableThree.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleBasicId", bean.getVehicleActivityList().get(2).getId());
                bundle.putString("storeId", mStoreId);
                bundle.putString("type", "1");
                openActivity(CarDetailActivity.class, bundle);
            });


        } else {
            mLlMovable.setVisibility(View.GONE);
        }

        /****
         * 体验中心在售车辆列表展示
         */
        for (int i = 0; i < bean.getVehicleForSaleList().size(); i++) {
            // Each vehicle for sale becomes a CarBean appended to the grid's list.
            CarBean carBean = new CarBean();
            carBean.setId(bean.getVehicleForSaleList().get(i).getId());
            String preferential = bean.getVehicleForSaleList().get(i).getPreferential();
            String activityType = bean.getVehicleForSaleList().get(i).getActivityType();
            // Marked special only when preferential and activityType are both "1"; any other pair
            // gives "0".
            if (preferential.equals("1") && activityType.equals("1")) {
                carBean.setIsSpecial("1");
            } else {
                carBean.setIsSpecial("0");
            }
            carBean.setIntro(bean.getVehicleForSaleList().get(i).getDescription());
            carBean.setName(bean.getVehicleForSaleList().get(i).getName());


            // isFlag records that the selling price showed 敬请期待, so the guide price below shows
            // the same text instead of numbers.
            boolean isFlag = false;
            // The selling price is set only when both bounds are non-empty and not the literal
            // text "null"; otherwise the price stays unset.
            if (!TextUtils.isEmpty(bean.getVehicleForSaleList().get(i).getMinSystemPrice()) && !TextUtils.isEmpty(bean.getVehicleForSaleList().get(i).getMaxSystemPrice()) &&
                    !bean.getVehicleForSaleList().get(i).getMinSystemPrice().equals("null") && !bean.getVehicleForSaleList().get(i).getMaxSystemPrice().equals("null")) {


                String minCar = StringUtils.getCarMoney(bean.getVehicleForSaleList().get(i).getMinSystemPrice());
                String maxCar = StringUtils.getCarMoney(bean.getVehicleForSaleList().get(i).getMaxSystemPrice());
                // The raw bounds are parsed and rounded to compare with 9999999999. If either
                // bound rounds to exactly that number, the card shows 敬请期待. Otherwise the
                // getCarMoney results give a single "X万" when both are equal, or a range "X-Y万".
                Long minLong = Math.round(Double.parseDouble(bean.getVehicleForSaleList().get(i).getMinSystemPrice()));
                Long maxLong = Math.round(Double.parseDouble(bean.getVehicleForSaleList().get(i).getMaxSystemPrice()));
                if (minLong - 9999999999L == 0 || maxLong - 9999999999L == 0) {
                    isFlag = true;
                    carBean.setPrice("敬请期待");
                } else {
                    if (minCar.equals(maxCar)) {
                        carBean.setPrice(minCar + "万");
                    } else {
                        carBean.setPrice(minCar + "-" + maxCar + "万");
                    }
                }
            }
            // The guide price passes the same empty and "null" checks and uses the same
            // single-or-range format with the 指导价： prefix. When these checks pass and the selling
            // price showed 敬请期待, it shows 指导价：敬请期待 instead.
            if (!TextUtils.isEmpty(bean.getVehicleForSaleList().get(i).getMinGuidePrice()) && !TextUtils.isEmpty(bean.getVehicleForSaleList().get(i).getMaxGuidePrice()) &&
                    !bean.getVehicleForSaleList().get(i).getMinGuidePrice().equals("null") && !bean.getVehicleForSaleList().get(i).getMaxGuidePrice().equals("null")) {

                String minCarM = StringUtils.getCarMoney(bean.getVehicleForSaleList().get(i).getMinGuidePrice());
                String maxCarM = StringUtils.getCarMoney(bean.getVehicleForSaleList().get(i).getMaxGuidePrice());
                if (isFlag) {
                    carBean.setOldPrice("指导价：敬请期待");
                } else {
                    if (minCarM.equals(maxCarM)) {
                        carBean.setOldPrice("指导价：" + minCarM + "万");
                    } else {
                        carBean.setOldPrice("指导价：" + minCarM + "-" + maxCarM + "万");
                    }
                }
            }
            carBean.setPath(bean.getVehicleForSaleList().get(i).getThumbPath());
            mList.add(carBean);
        }

        // One adapter refresh covers all rows appended in the loop.
        mAdapter.notifyDataSetChanged();
        // 本页返回满页时才可能还有下一页
        if (bean.getVehicleForSaleList().size() == pageCount) {
            // For example, with pageCount 15 a page of 15 rows keeps load-more on, and a page of 9
            // turns it off, so no page after a partial one is requested.
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void showServiceStore(List<ServiceBean> list) {
        // Appends without clearing, so each answer adds to sList; a null or empty list leaves it
        // unchanged.
        if (list != null && list.size() > 0) {
            sList.addAll(list);
        }

    }

    @Override
    public void success() {
        // Starts over at page 1. The rows are cleared first because showDetail appends, and the
        // fresh response also redraws the header, including the collect icon.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> map = new HashMap<>();
        map.put("lat", Constants.LAT);
        map.put("lng", Constants.LNG);
        map.put("storeId", mStoreId);
        map.put("page", String.valueOf(pageSize));
        map.put("page_size", String.valueOf(pageCount));
        presenter.getExperenceStoreDetail(mContext, getToken(), map);
    }

    @Override
    public void savaParm(String image, String title, String text, String url) {
        // Keeps the four share values for the title-bar button, which passes them to ShareUtils.
        mUrl = url;
        mImgUrl = image;
        mContent = title;
        mTitle = text;

    }


    @Override
    public void returnLogin() {
        // Clears the stored session: the finish and login flags are set false, token and user type
        // are emptied, and user_is_change is set true before the login screen opens. The share
        // button also calls this when no login is found.
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        openActivity(LoginActivity.class);
    }
}
