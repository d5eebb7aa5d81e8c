/*
 * Lists one store's cars page by page, with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped car. The store id comes from the launch bundle. reloadData and loadMore each
 * send the store id, page number and page size to the presenter, which answers through showList.
 * showList appends the returned rows to mList, refreshes the adapter, allows further loading only
 * after a full page, and ends the loading state.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.CarMovableAdapter;
import com.dormelix.user.base.ui.avtivity.BaseLoadingActivity;
import com.dormelix.user.bean.CarMovableBean;
import com.dormelix.user.presenter.CarMovablePresenter;
import com.dormelix.user.ui.iview.ICarMovableView;
import com.dormelix.user.widgets.itemdecoration.SpaceListItemDecoration;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarMovableActivity extends BaseLoadingActivity<CarMovablePresenter> implements ICarMovableView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_refresh)
    RefreshLoadMoreLayout mRefresh;
    private String mStoreId;
    private List<CarMovableBean> mList = new ArrayList<>();
    private CarMovableAdapter mAdapter;
    /**
     * Current page number. reloadData resets it to 1 and loadMore raises it; pageCount is the
     * number of rows requested per page, 15.
     */
    private int pageSize = 1;
    private int pageCount = 15;


    @Override
    protected boolean initArgs(Bundle bundle) {
        mStoreId = bundle.getString("storeId");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .statusBarDarkFont(true)
                .init();

        mRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.grey));

        mAdapter = new CarMovableAdapter(R.layout.item_movable, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        // Padding of 10 dp at top and bottom, with clipToPadding off, lets rows scroll through the
        // padding instead of being cut off at it.
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(this, 10), 0, ScreenUtils.dpToPxInt(this, 10));
        mRvList.setClipToPadding(false);
        mRvList.addItemDecoration(new SpaceListItemDecoration(ScreenUtils.dpToPxInt(this, 10)));

        // Sends the tapped row's id, the store id and type "1" to CarDetailActivity; i is used as
        // an index into mList, the list the adapter was built with.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("vehicleBasicId", mList.get(i).getId());
            bundle.putString("storeId", mStoreId);
            bundle.putString("type", "1");
            openActivity(CarDetailActivity.class, bundle);
        });

        // The refresh indicator is closed as soon as the request is sent, not when showList
        // receives the rows.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            reloadData();
            refreshLayout.finishRefresh();
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
            refreshLayout.finishLoadMore();
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The first page is requested once the screen is set up, through the same path that
        // pull-to-refresh uses.
        reloadData();
    }

    @Override
    protected void reloadData() {
        // Restarts at page 1. Old rows are dropped here and the adapter is notified at once;
        // showList then appends the new first page.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> params = new HashMap<>();
        params.put("storeId", mStoreId);
        params.put("page", pageSize + "");
        params.put("page_size", pageCount + "");
        presenter.getMovableList(mContext, params);
    }

    public void loadMore() {
        // The page number is raised before the request is sent. After a reload, the third loadMore
        // call asks for page 4.
        pageSize++;
        Map<String, String> params = new HashMap<>();
        params.put("storeId", mStoreId);
        params.put("page", pageSize + "");
        params.put("page_size", pageCount + "");
        presenter.getMovableList(mContext, params);
    }


    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("车辆活动");
    }

    @Override
    protected int dataLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected CarMovablePresenter createPresenter() {
        return new CarMovablePresenter();
    }

    @Override
    public void showList(List<CarMovableBean> list) {
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();

        // a full page means more data may follow
        if (list.size() == pageCount) {
            mRefresh.setEnableLoadMore(true);
        } else {
            // A short page, for example 9 of 15 rows, turns load-more off until a later full page
            // turns it on again.
            mRefresh.setEnableLoadMore(false);
        }
        loadingDataComplete();
    }


}
