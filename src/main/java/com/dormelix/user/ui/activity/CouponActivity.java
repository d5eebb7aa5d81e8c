/*
 * Lists the user's coupons in a paged RecyclerView with pull-to-refresh and load-more, fetching
 * pages from CouponPresenter with the stored token. mList is shared with the adapter, so every
 * path that clears it or appends to it then notifies the adapter. Resuming, refreshing and
 * reloading all start again at page 1, while load-more asks for the next page. saveList appends
 * each result and decides whether more pages may exist. Tapping an item's use button sends that
 * coupon's id to the presenter, and success reloads the list.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.CouponAdapter;
import com.dormelix.user.base.ui.avtivity.BaseLoadingActivity;
import com.dormelix.user.bean.CouponBean;
import com.dormelix.user.presenter.CouponPresenter;
import com.dormelix.user.ui.iview.ICouponView;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponActivity extends BaseLoadingActivity<CouponPresenter> implements ICouponView {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_refresh)
    RefreshLoadMoreLayout mRefresh;
    /**
     * Read from preferences on each resume, and decides whether to fetch data or send the user to
     * log in.
     */
    private boolean hasLogin;
    private List<CouponBean> mList = new ArrayList<>();
    private CouponAdapter mAdapter;
    /**
     * Holds the 1-based page number sent as "page". pageCount is the number of items asked for per
     * page.
     */
    private int pageSize = 1;
    private int pageCount = 15;

    @Override
    protected int dataLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();
        mRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The adapter holds this same mList instance, so any later clear or addAll must be
        // followed by notifyDataSetChanged.
        mAdapter = new CouponAdapter(R.layout.item_coupon, mList);
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setClipToPadding(false);
        // The padding, with setClipToPadding(false), leaves 15dp above the first card and below
        // the last one while items still scroll through that space.
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(this, 15), 0, ScreenUtils.dpToPxInt(this, 15));
        // Refresh empties the list before the request, so the new page 1 replaces the old items
        // instead of being added after them.
        mRefresh.setOnRefreshListener(refreshlayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            presenter.getData(this, getToken(), map);
            refreshlayout.finishRefresh();
        });
        mRefresh.setOnLoadMoreListener(refreshlayout -> {
            // The page number goes up before the request. For example, after page 1 this asks for
            // page 2 with page_size 15.
            pageSize++;
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            presenter.getData(this, getToken(), map);
            refreshlayout.finishLoadMore();
        });
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_use:
                    HashMap<String, String> map = new HashMap<>();
                    // position indexes mList directly, which matches the adapter's rows because
                    // both use the same list.
                    map.put("discountId", mList.get(position).getId());
                    presenter.reveiveDiscount(CouponActivity.this, getToken(), map);
                    break;
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When not logged in, the stored session values are reset and LoginActivity is opened
        // instead of fetching data.
        hasLogin = PreferenceHelper.readBoolean(this, "dormelix", "has_logged");
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        HashMap<String, String> map = new HashMap<>();
        // Starts again at page 1, like the refresh and reload paths.
        map.put("page", "" + pageSize);
        map.put("page_size", "" + pageCount);
        if (hasLogin) {
            presenter.getData(this, getToken(), map);
        } else {
            PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
            PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
            PreferenceHelper.write(mContext, "dormelix", "token", "");
            PreferenceHelper.write(mContext, "dormelix", "user_type", "");
            ToastUtil.showToastShort(this, "未登录");
            openActivity(LoginActivity.class);
        }
    }

    @Override
    protected void reloadData() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        HashMap<String, String> map = new HashMap<>();
        // Unlike the other fetch paths, this request also carries an empty "recommend" key.
        map.put("recommend", "");
        map.put("page", "" + pageSize);
        map.put("page_size", "" + pageCount);
        presenter.getData(this, getToken(), map);
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("优惠券");
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void saveList(List<CouponBean> beans) {
        mList.addAll(beans);
        mAdapter.notifyDataSetChanged();
        loadingDataComplete();
        // A full page of 15 items turns load-more on. A shorter page, for example 7 items or none,
        // means the last page was reached and turns it off.
        if (beans.size() == pageCount) {
            mRefresh.setEnableLoadMore(true);
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void success() {
        // Invoked through ICouponView, and starts the list again from page 1 through reloadData.
        reloadData();
    }

}
