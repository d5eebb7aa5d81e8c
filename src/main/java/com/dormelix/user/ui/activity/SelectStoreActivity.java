/*
 * Shows a paged list of stores for the vehicle id passed as the "carId" extra, requested with the
 * location held in Constants.LAT and Constants.LNG. The presenter returns pages through saveData,
 * which appends to mList for the adapter. onResume, refresh and load-more issue the same request
 * and differ only in page number. Tapping a store records its id, name, address, formatted
 * distance and image in the "dormelix" preferences, sets Constants.TO_SELECT_STORE, and closes the
 * screen. showDetail, success, savaParm and the two hasLogin callbacks are empty, while
 * returnLogin resets the stored login state.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.SelectStoreAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.CarDetailBean;
import com.dormelix.user.bean.StoreBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.presenter.CarDetailPresenter;
import com.dormelix.user.ui.iview.ICarDetailView;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.itemdecoration.SpaceListItemDecoration;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * desc   : 选择门店
 */
public class SelectStoreActivity extends BaseActivity<CarDetailPresenter> implements ICarDetailView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.img_right_right)
    ImageView imgRightRight;
    @BindView(R.id.img_right_left)
    ImageView imgRightLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefresh;
    @BindView(R.id.Recycle_View)
    RecyclerView mRecycleView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * pageSize is the page number sent as "page". pageCount is the number of items per page and
     * the full-page threshold in saveData.
     */
    private int pageSize = 1;
    private int pageCount = 15;
    /**
     * Read once in initWidget, so every request during this screen's lifetime uses the same
     * vehicle id.
     */
    private String mCarId;
    private List<StoreBean> mList = new ArrayList<>();
    private SelectStoreAdapter mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_store;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).transparentStatusBar().statusBarColor(R.color.white).init();
        tvTitleMid.setText("请选择门店");
        mCarId = getIntent().getStringExtra("carId");
        // The whole left title area closes the screen; the iv_left binding handler does nothing.
        rlTitleLeft.setOnClickListener(v -> finish());
        mAdapter = new SelectStoreAdapter(R.layout.item_store, mList);
        mRecycleView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setBackgroundColor(ContextCompat.getColor(this, R.color.grey));
        mRecycleView.setPadding(0, ScreenUtils.dpToPxInt(this, 10f), 0, ScreenUtils.dpToPxInt(this, 10f));
        // With clipping off, rows scroll through the 10dp top and bottom padding instead of being
        // cut off at it.
        mRecycleView.setClipToPadding(false);
        mRecycleView.addItemDecoration(new SpaceListItemDecoration(ScreenUtils.dpToPxInt(this, 10f)));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Constants.TO_SELECT_STORE = true;
            PreferenceHelper.write(mContext, "dormelix", "store_id", mList.get(position).getId());
            PreferenceHelper.write(mContext, "dormelix", "store_name'", (mList.get(position).getName()));
            PreferenceHelper.write(mContext, "dormelix", "store_address", mList.get(position).getAddress());
            // Distance is stored as text, formatted by StringUtils.formatTwo with "KM" appended,
            // not as a number.
            PreferenceHelper.write(mContext, "dormelix", "store_distance", StringUtils.formatTwo(mList.get(position).getDistance()) + "KM");
            PreferenceHelper.write(mContext, "dormelix", "store_image", mList.get(position).getImage());
            finish();
        });
        mRefresh.setOnRefreshListener((refreshLayout) -> {
            // A refresh empties the list and restarts at page 1. The indicator closes as soon as
            // the request is sent.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            map.put("lat", Constants.LAT);
            map.put("lng", Constants.LNG);
            map.put("vehicleBasicId", mCarId);
            presenter.selectStore(this, getToken(), map);
            refreshLayout.finishRefresh();
        });
        mRefresh.setOnLoadMoreListener((refreshLayout) -> {
            // Requests the next page with the same location and vehicle id; saveData appends the
            // rows.
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            map.put("lat", Constants.LAT);
            map.put("lng", Constants.LNG);
            map.put("vehicleBasicId", mCarId);
            presenter.selectStore(this, getToken(), map);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, including the first resume after initWidget, and reads
        // the location constants again.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageSize);
        map.put("page_size", "" + pageCount);
        map.put("lat", Constants.LAT);
        map.put("lng", Constants.LNG);
        map.put("vehicleBasicId", mCarId);
        presenter.selectStore(this, getToken(), map);
    }

    @Override
    protected CarDetailPresenter createPresenter() {
        return new CarDetailPresenter();
    }

    @Override
    public void showDetail(CarDetailBean carDetailBean) {

    }

    @Override
    public void success() {

    }

    @Override
    public void savaParm(String inventoryCount, String endTime, String mLat, String mLng) {

    }

    @Override
    public void saveData(List<StoreBean> objs) {
        mList.addAll(objs);
        mAdapter.notifyDataSetChanged();
        // Load-more is enabled only when exactly 15 rows came back; a shorter page such as 9 ends
        // paging.
        if (objs.size() == pageCount) {
            mRefresh.setEnableLoadMore(true);
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * Runs for taps on iv_left through the generated binding and does nothing.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void hasLogin2() {

    }

    @Override
    public void returnLogin() {
        // Clears the stored login: token and user type are blanked, has_logged and is_finish are
        // set to false, and user_is_change is set to true.
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
    }
}
