/*
 * Shows a refreshable, paged list of cars of one type, which is read from the launch bundle.
 * initArgs stores the type, and initWidget sets the title from it. initWidget also attaches mList
 * to a StoreAdapter, wires refresh, load-more and item taps, and fetches page 1. Each fetch goes
 * through getCarList to the presenter, which hands results to showList. showList appends them and
 * turns load-more on or off by page fullness. pageSize is the state shared between the refresh,
 * load-more and fetch paths.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.StoreAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.presenter.NewCarPresenter;
import com.dormelix.user.ui.iview.INewCarView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged car list of one store-tab entry image; the extra "type" ("1" new, "1000" hot, "2"
 * popular, "3" safe) goes to VEHICLE_LIST as "type".
 */
public class NewCarActivity extends BaseActivity<NewCarPresenter> implements INewCarView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.lv_car)
    ListView lvCar;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;

    /**
     * Built in initWidget over mList. Each change to mList here is followed by
     * notifyDataSetChanged so the list redraws.
     */
    private StoreAdapter mAdapter;
    private List<CarBean> mList = new ArrayList<>();
    /**
     * pageSize is the 1-based page sent as "page", pageCount the rows per page ("page_size").
     */
    private int pageSize = 1;
    /**
     * Also the threshold in showList: only a page of exactly this many rows keeps load-more
     * enabled.
     */
    private int pageCount = 15;
    private String mType;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // If the bundle has no "type", mType is null. The title then falls to the default branch,
        // and the request sends a null type value.
        mType = bundle.getString("type");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // titleBar(toolbar) lets the bar library shift the toolbar below the status bar. Dark
        // status-bar font keeps the icons visible on the white bar.
        ImmersionBar.with(this).titleBar(toolbar).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        rlTitleLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_experiencestores_back);
        // Only "1000", "2" and "3" get their own title; every other value, including "1" and null,
        // gets the default one.
        if ("1000".equals(mType)) {
            tvTitleMid.setText("热门车型");
        } else if ("2".equals(mType)) {
            tvTitleMid.setText("人气车型");
        } else if ("3".equals(mType)) {
            tvTitleMid.setText("安全车型");
        } else {
            tvTitleMid.setText("新车上市");
        }
        mAdapter = new StoreAdapter(this, mList, "0");
        lvCar.setAdapter(mAdapter);
        // Refresh clears the rows and notifies first, so stale cars vanish before page 1 returns.
        // The indicator is ended right after the request is dispatched, without waiting for
        // showList.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList();
            refreshLayout.finishRefresh();
        });
        // The page counter is raised before fetching. For example, after the first load, page is 1
        // and load-more requests page 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageSize++;
            getCarList();
            refreshLayout.finishLoadMore();
        });
        lvCar.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle1 = new Bundle();
            // position indexes mList directly. The detail screen gets the car's id as
            // vehicleBasicId and a fixed type of "0".
            bundle1.putString("vehicleBasicId", mList.get(position).getId());
            bundle1.putString("type", "0");
            openActivity(CarDetailActivity.class, bundle1);
        });
        getCarList();
    }

    private void getCarList() {
        // For example, with mType "2" and pageSize 3 the request carries type=2, page=3 and
        // page_size=15.
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("page", "" + pageSize);
        params.put("page_size", "" + pageCount);
        presenter.getVehicleList(mContext, params);
    }

    /**
     * Appends a page; a full page keeps load-more on.
     */
    @Override
    public void showList(List<CarBean> list) {
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // With 15 rows, load-more stays on. With 7 rows or an empty list, it turns off, because no
        // later page is expected.
        mRefreshLayout.setEnableLoadMore(list.size() == pageCount);
    }

    @Override
    protected NewCarPresenter createPresenter() {
        return new NewCarPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_new_car;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        // Bound to the back icon; it simply closes this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bar library's state for this activity after the base class has finished its
        // own teardown.
        ImmersionBar.with(this).destroy();
    }
}
