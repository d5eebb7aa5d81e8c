/*
 * Shows service points or charging stations as markers on an AMap 2D map, lets the user pick one,
 * and hands the picked point to an external navigation app or to a phone call. A type string from
 * the launch bundle picks one of three modes. In the first, a list comes from the bundle and its
 * first entry is the target. In the second, a list is stored as JSON in preferences and a named
 * entry is highlighted. In the third, charging stations are loaded over HTTP and by a POI search
 * around the user's location fix. The fields Lat, Lng, address and mPhone hold the current target,
 * which the navigation dialog and the call button read.
 */
package com.dormelix.user.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.ServiceBean;
import com.dormelix.user.presenter.NavigationPresenter;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.MapNaviUtils;
import com.dormelix.user.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own location source, location listener, marker-click listener and POI-search
 * listener, so every map and search callback lands in this class and works on the shared fields
 * below.
 */
public class NavigationActivity extends BaseTitleBarActivity<NavigationPresenter> implements  LocationSource,
        AMapLocationListener, AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.img_center)
    ImageView mImgCenter;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.tv_center_name)
    TextView mTvCenterName;

    AMap aMap;
    /**
     * mType is "0", "1" or "2" and picks the branch in initArgs, initWidget, onLocationChanged and
     * onMarkerClick. mPhone is the number the call button dials and stays null until an entry with
     * a phone is selected.
     */
    private String mTitle,mType,mPhone,mName;
    /**
     * Points in marker order. getData and onPoiSearched append an entry here together with its
     * marker in mList and its raw address in mAddressList, so one index refers to the same point
     * in all three lists.
     */
    private ArrayList<ServiceBean> serviceList = new ArrayList<>();

    /**
     * Last successful location fix; null until onLocationChanged receives one.
     */
    private LatLng mLatLng;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    LocationSource.OnLocationChangedListener mListener;
    private PoiSearch.Query mQuery;// Poi查询条件类
    private PoiResult mPoiResult; // poi返回的结果
    /**
     * Destination text passed to the navigation apps. In mode "2" it is the raw address, without
     * the label prefix shown on screen.
     */
    private String address;
    /**
     * Target coordinates for navigation. They stay 0 until a point is chosen, for example in mode
     * "1" when no entry matches mName.
     */
    private double Lat,Lng;
    /**
     * Markers currently on the map. clearMarkers removes them from the map only, so callers clear
     * this list afterwards.
     */
    List<Marker> mList = new ArrayList<>();
    List<String> mAddressList = new ArrayList<>();

    @Override
    protected void initTitleBar() {
        // Uses mTitle, which initArgs reads from the bundle.
        mTitleBar.setTitleText(mTitle);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        mTitle = bundle.getString("title");
        mType = bundle.getString("type");
        // Mode "0" takes the list as parcelables from the bundle. The list is cleared first so it
        // cannot keep entries from an earlier fill.
        if(mType.equals("0")){
            serviceList.clear();
            serviceList.addAll(bundle.getParcelableArrayList("service"));
            mName = bundle.getString("name");
        }else if("1".equals(mType)){
            serviceList.clear();
            mName = bundle.getString("name");
            // Mode "1" reads a JSON array from preferences. Gson builds a new list that replaces
            // serviceList instead of filling it, and the cast relies on Gson building an ArrayList
            // for a List target.
            String point = PreferenceHelper.readString(mContext, "dormelix", "point_data");

            Gson gson = new Gson();
            List<ServiceBean> taskBeans = gson.fromJson(point, new TypeToken<List<ServiceBean>>() {}.getType());
            serviceList = (ArrayList<ServiceBean>) taskBeans;
        }
        // Mode "2" leaves the list empty here, which initWidget takes as the signal to start the
        // station download. The return value comes from the base class.
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Mode "0" shows the center panel with the first entry's name, and mode "1" shows the
        // service panel. When the list is empty, neither panel is changed.
        if(mType.equals("0")){
            if(serviceList.size()>0){
                mLlService.setVisibility(View.GONE);
                mLlCenter.setVisibility(View.VISIBLE);
                mTvCenterName.setText(serviceList.get(0).getName());
            }
        }else if(mType.equals("1")){
            if(serviceList.size()>0){
                mLlService.setVisibility(View.VISIBLE);
                mLlCenter.setVisibility(View.GONE);
            }
        }

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        // Fetched after mMapView.onCreate, which the map view needs first; the null check keeps an
        // existing map object.
        if (aMap == null) {
            aMap = mMapView.getMap();

        }
        aMap.setLocationSource( this);//设置定位模式定位监听

        aMap.setOnMarkerClickListener(this);//设置点击事件监听

        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Enabling my-location makes the map call activate on the source set above, which starts
        // the single fix handled by onLocationChanged.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        //设置我的位置小圆点不显示
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);

        if(serviceList.size()>0){
            for(int i = 0;i<serviceList.size();i++){
                // Each entry needs numeric lat and lng strings here. These locals shadow the
                // fields of the same name, so the target is written through this.Lat and this.Lng.
                double Lat = Double.parseDouble(serviceList.get(i).getLat());
                double Lng = Double.parseDouble(serviceList.get(i).getLng());

                // Every service gets the selected icon here. The navigation target is the first
                // entry in the list, matching the name shown in the panel.
                if(mType.equals("0")){
                    if(i == 0){
                        this.Lat = Lat;
                        this.Lng = Lng;
                        address = serviceList.get(i).getAddress();
                    }
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Lat, Lng));
                    markerOption.icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_experiencestores_location_select));
                    Marker marker = aMap.addMarker(markerOption);
                    mList.add(marker);
                }else if(mType.equals("1")){
                    mImgCenter.setVisibility(View.VISIBLE);
                    if(serviceList.get(i).getName().equals(mName)){
                        this.Lat = Lat;
                        this.Lng = Lng;
                        address = serviceList.get(i).getAddress();
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(new LatLng(Lat, Lng));
                        markerOption.icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_experiencestores_location_select));
                        Marker marker = aMap.addMarker(markerOption);
                        mList.add(marker);

                        mTvServiceName.setText(serviceList.get(i).getName());
                        mTvPhone.setText(serviceList.get(i).getPhone());
                        mPhone = serviceList.get(i).getPhone();
                        mTvAddress.setText(serviceList.get(i).getAddress());
                        ImageLoaderUtils.loadImage(mContext,serviceList.get(i).getImg(),0,mImgCenter);
                    }else{
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(new LatLng(Lat, Lng));
                        markerOption.icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_experiencestores_location));
                        Marker marker = aMap.addMarker(markerOption);
                        mList.add(marker);
                    }
                }
            }
        }else{
            // With an empty list, only mode "2" does more here. It hides the picture and phone
            // line and starts the station download, and the POI search adds further stations once
            // a fix arrives.
            if(mType.equals("2")){
                mImgCenter.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.INVISIBLE);
                getData();
            }
        }
    }

    /**
     * Downloads a JSON array of charging stations. Each station is appended as a ServiceBean, a
     * charge marker and a raw address, keeping the three lists aligned. The endpoint comes from
     * the dormelix.stations.url system property, with a built-in fallback. These entries and the
     * POI results are appended in whichever order the two responses arrive.
     */
    private void getData() {
        OkHttpUtils.get()
                .url(System.getProperty("dormelix.stations.url", "http://stations.example/query_stations_info.aspx"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JsonData empty = JsonData.create(response);
                        // A null or empty array adds nothing.
                        if (empty != null && empty.length() > 0) {
                            for (int i = 0;i<empty.length();i++){
                                JsonData jsonData = empty.optJson(i);
                                ServiceBean serviceBean = new ServiceBean();
                                serviceBean.setLat(jsonData.optString("stationLat"));
                                serviceBean.setLng(jsonData.optString("stationLng"));
                                serviceBean.setName("充电站："+jsonData.optString("stationName"));
                                serviceBean.setAddress("地址："+jsonData.optString("address"));
                                // Stations from this source carry no phone, so the call button
                                // shows its no-phone toast for them. Name and address get a label
                                // prefix for display.
                                serviceBean.setPhone("");

                                // Missing coordinates become 0, and parseCoord in onMarkerClick
                                // maps the same empty strings to 0, so a tap on such a marker
                                // still matches its entry. For example, an empty stationLat gives
                                // a marker at latitude 0 and a parsed latitude of 0.
                                double lat=0,lng=0;
                                if(jsonData.optString("stationLat") != null && jsonData.optString("stationLat").length()>0){
                                    lat = Double.parseDouble(jsonData.optString("stationLat"));
                                }
                                if(jsonData.optString("stationLng") != null && jsonData.optString("stationLng").length()>0){
                                    lng = Double.parseDouble(jsonData.optString("stationLng"));
                                }
                                MarkerOptions markerOption = new MarkerOptions();
                                markerOption.position(new LatLng(lat, lng));
                                markerOption.icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.charge_unselected));
                                Marker marker = aMap.addMarker(markerOption);
                                mList.add(marker);
                                serviceList.add(serviceBean);
                                // Raw address without the label prefix, used later as the
                                // navigation destination text.
                                mAddressList.add(jsonData.optString("address"));
                            }
                        }
                    }

                });
    }

    @Override
    protected NavigationPresenter createPresenter() {
        return new NavigationPresenter();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and, if it still exists, the location client. deactivate may
        // already have destroyed the client and set it to null.
        super.onDestroy();
        //必须有
        ImmersionBar.with(this).destroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        if(mlocationClient != null){
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Handles the single fix requested in activate. On success it feeds the map's location dot,
     * stores the fix for marker framing and zooms the camera to it at level 16. In mode "2" it
     * then starts a category search of POIs in the fix's city. A non-zero error code is only
     * logged.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                mLatLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 16));

                if(mType.equals("2")){
                    String cityCode = aMapLocation.getCityCode();
                    // The empty keyword searches by category alone. The query object is kept so
                    // that onPoiSearched can tell its results from those of any other search.
                    mQuery = new PoiSearch.Query("", "011100",cityCode);
                    //keyWord表示搜索字符串，第二个参数表示POI搜索类型
                    //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，空字符串表示全国搜索
                    mQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
                    mQuery.setPageNum(1);//设置查询页码
                    PoiSearch poiSearch = new PoiSearch(this, mQuery);
                    poiSearch.setOnPoiSearchListener(this);
                    poiSearch.searchPOIAsyn();
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    /**
     * Removes each listed marker from the map and redraws, but leaves the list unchanged, so
     * callers clear mList afterwards or it keeps removed markers.
     */
    private void clearMarkers() {
        for(int i =0;i<mList.size();i++){
            mList.get(i).remove();
        }
        aMap.invalidate();
    }

    /**
     * Turns a coordinate string into a number, mapping null or empty to 0 to match how getData
     * places markers without coordinates. A non-numeric string still throws NumberFormatException.
     */
    private double parseCoord(String value) {
        return value != null && value.length() > 0 ? Double.parseDouble(value) : 0;
    }

    /**
     * In mode "0" a tap only shows the center panel again for the first entry. In modes "1" and
     * "2" it removes every marker and redraws the whole list. Each entry whose parsed coordinates
     * equal the tapped position gets the selected icon and is copied into the panel and the
     * navigation target. The camera is then fitted around that point and the user's fix.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if(mType.equals("0")){
            mLlCenter.setVisibility(View.VISIBLE);
            mLlService.setVisibility(View.GONE);
            mTvCenterName.setText(serviceList.get(0).getName());
        }else if(mType.equals("1")){
            mImgCenter.setVisibility(View.VISIBLE);
            clearMarkers();
            mList.clear();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Includes the user's last fix when there is one, so the bounds frame both the user
            // and the tapped point.
            builder.include(mLatLng != null ? mLatLng : marker.getPosition());

            for(int i=0;i<serviceList.size();i++){
                double lat = Double.parseDouble(serviceList.get(i).getLat());
                double lng = Double.parseDouble(serviceList.get(i).getLng());
                double markerLat = marker.getPosition().latitude;
                double markerLng = marker.getPosition().longitude;
                // Exact double comparison, so a match depends on the marker having been placed
                // from these same parsed values. If several entries share the tapped position,
                // each gets the selected icon and the last one fills the panel and target.
                if(lat == markerLat && lng == markerLng){
                    this.Lat = markerLat;
                    this.Lng = markerLng;
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(lat, lng));
                    markerOption.icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_experiencestores_location_select));
                    Marker marker1 = aMap.addMarker(markerOption);
                    mList.add(marker1);

                    mTvServiceName.setText(serviceList.get(i).getName());
                    mTvPhone.setText(serviceList.get(i).getPhone());
                    mTvAddress.setText(serviceList.get(i).getAddress());
                    ImageLoaderUtils.loadImage(mContext,serviceList.get(i).getImg(),0,mImgCenter);
                    address = serviceList.get(i).getAddress();
                    // Markers are re-added in list order, so mList.get(i) is the marker just
                    // created for entry i.
                    builder.include(mList.get(i).getPosition());
                    mPhone = serviceList.get(i).getPhone();
                }else{
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(lat, lng));
                    markerOption.icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_experiencestores_location));
                    Marker marker1 = aMap.addMarker(markerOption);
                    mList.add(marker1);
                }
                // Runs once per entry, each time with the bounds gathered so far, using 16 as
                // padding. After the matching entry is included, the bounds cover both the fix and
                // the tapped point.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 16));
                mLlService.setVisibility(View.VISIBLE);
                mLlCenter.setVisibility(View.GONE);
            }
        }else if(mType.equals("2")){
            mImgCenter.setVisibility(View.GONE);
            clearMarkers();
            mList.clear();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(mLatLng != null ? mLatLng : marker.getPosition());

            for(int i=0;i<serviceList.size();i++){
                double lat = parseCoord(serviceList.get(i).getLat());
                double lng = parseCoord(serviceList.get(i).getLng());
                double markerLat = marker.getPosition().latitude;
                double markerLng = marker.getPosition().longitude;
                if(lat == markerLat && lng == markerLng){
                    this.Lat = markerLat;
                    this.Lng = markerLng;
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(lat, lng));
                    markerOption.icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.charge_selected));
                    Marker marker1 = aMap.addMarker(markerOption);
                    mList.add(marker1);

                    mTvServiceName.setText(serviceList.get(i).getName());
                    mTvPhone.setText(serviceList.get(i).getPhone());
                    mTvAddress.setText(serviceList.get(i).getAddress());
                    // Takes the raw address from mAddressList, which relies on that list staying
                    // index-aligned with serviceList.
                    address = mAddressList.get(i);
                    builder.include(mList.get(i).getPosition());
                    LogUtils.e("选中："+serviceList.get(i).getPhone());
                    // An entry without a phone resets mPhone to empty, so the call button shows
                    // its toast instead of keeping the previous station's number.
                    if(serviceList.get(i).getPhone() != null && serviceList.get(i).getPhone().length()>0 ){
                        mPhone = serviceList.get(i).getPhone();
                    }else{
                        mPhone = "";
                    }
                }else{
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(lat, lng));
                    markerOption.icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.charge_unselected));
                    Marker marker1 = aMap.addMarker(markerOption);
                    mList.add(marker1);
                }
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 16));
                mLlService.setVisibility(View.VISIBLE);
                mLlCenter.setVisibility(View.GONE);
            }
        }
        // Returns false, so the click is not reported as consumed.
        return false;
    }

    /**
     * Called by the map when my-location is enabled. It creates the client once, in high-accuracy,
     * one-shot mode with the cache off, so a fresh fix reaches onLocationChanged. A second call
     * while the client exists only replaces the listener.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为true，表示只定位一次
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationCacheEnable(false);
            mlocationClient.setLocationOption(mLocationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and sets it to null, so the next activate builds a fresh one
     * and onDestroy skips it.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Both navigation buttons open the same chooser. The call button dials mPhone, or shows a
     * toast when it is null or empty, as in mode "0", where mPhone is never set.
     */
    @OnClick({R.id.tv_service_nav,R.id.tv_center_nav,R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_service_nav:
                showBottomDialog();
                break;
            case R.id.tv_center_nav:
                showBottomDialog();
                break;
            case R.id.tv_call_phone:
                if(mPhone != null && mPhone.length()>0){
                    callPhone(this,mPhone);
                }else{
                    ToastUtil.showToastShort(mContext,"当前充电站没有电话");
                }
                break;
        }
    }

    /**
     * Builds a full-width sheet at the bottom of the window with two navigation choices and a
     * cancel row. Each choice checks that its app is installed and passes Lat, Lng and address as
     * they are at tap time, so it follows the latest marker selection.
     */
    private void showBottomDialog() {
        //1、使用Dialog、设置style
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        //2、设置布局
        View view = View.inflate(this, R.layout.dialog_select_nav, null);
        dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout llayout_gd = (LinearLayout) view.findViewById(R.id.llayout_gd);
        LinearLayout llayout_bd = (LinearLayout) view.findViewById(R.id.llayout_bd);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        llayout_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MapNaviUtils.isGdMapInstalled()){
                    MapNaviUtils.openGaoDeNavi(mContext, 0, 0, null, Lat, Lng, address);
                } else{
                    ToastUtil.showToastShort(mContext,"暂未安装高德地图");
                }
            }
        });
        llayout_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MapNaviUtils.isBaiduMapInstalled()){
                    MapNaviUtils.openBaiDuNavi(mContext, 0, 0, null, Lat, Lng, address);
                } else{
                    ToastUtil.showToastShort(mContext,"暂未安装百度地图");
                }
            }
        });

        //3、设置窗口
        WindowManager windowManager = getWindowManager();
        Window window = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the full display width in pixels, and a y offset of 0 keeps the sheet against
        // the bottom edge.
        int width = windowManager.getDefaultDisplay().getWidth();
        lp.width = width*1;
        lp.y = 0;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Builds a tel: URI and starts an ACTION_CALL intent, which places the call directly instead
     * of opening the dialer.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Uses only a successful result for the query stored in mQuery, so results from any other
        // search are skipped. Each POI on the first page becomes a ServiceBean with prefixed name
        // and address, a charge marker and a raw address, appended to the three aligned lists.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(mQuery)) {// 是否是同一条
                    mPoiResult = result;
                    List<PoiItem> poiItems = mPoiResult.getPois();// 取得第一页的poiitem数据
                    for(int i=0;i<poiItems.size();i++){
                        //经纬度
                        LatLonPoint latLonPoint =  ((PoiItem) poiItems.get(i)).getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        ServiceBean serviceBean = new ServiceBean();
                        // A double turned into a string and parsed back gives the identical value
                        // in Java, so the exact match in onMarkerClick still holds for these
                        // entries.
                        serviceBean.setLat(""+latitude);
                        serviceBean.setLng(""+longitude);
                        serviceBean.setName("充电站："+((PoiItem) poiItems.get(i)).getTitle());
                        serviceBean.setAddress("地址："+((PoiItem) poiItems.get(i)).getSnippet());
                        // A POI without a phone leaves the bean's phone unset, which onMarkerClick
                        // turns into an empty mPhone.
                        if(((PoiItem) poiItems.get(i)).getTel()!= null&& ((PoiItem) poiItems.get(i)).getTel().length()>0){
                            serviceBean.setPhone(((PoiItem) poiItems.get(i)).getTel());
                        }
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(new LatLng(latitude, longitude));
                        markerOption.icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.charge_unselected));
                        Marker marker = aMap.addMarker(markerOption);
                        mList.add(marker);
                        serviceList.add(serviceBean);
                        mAddressList.add(((PoiItem) poiItems.get(i)).getSnippet());
                    }
                }
            } else {
                ToastUtil.showToastShort(mContext,"no_result");
            }
        } else {
            // A failed search shows the raw result code as a toast.
            ToastUtil.showToastShort(mContext,"" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_navigation;
    }
}
