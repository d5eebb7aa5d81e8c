/*
 * Shows a paged list of the user's coupons and lets the user pick one for an order or choose none.
 * The presenter fetches pages and hands them back through savaData, which appends to the shared
 * mList that the adapter displays. onResume, pull-to-refresh and load-more all drive that request
 * through the page counter pageSize. A choice is passed back by writing the coupon id and money,
 * or empty strings, to the "dormelix" preferences and then finishing the screen.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.CouponAdapter;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.CouponBean;
import com.dormelix.user.presenter.SelectCouponPresenter;
import com.dormelix.user.ui.iview.ISelectCouponView;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCouponActivity extends BaseTitleBarActivity<SelectCouponPresenter> implements ISelectCouponView {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_refresh)
    RefreshLoadMoreLayout mRefresh;
    private List<CouponBean> mList = new ArrayList<>();
    private CouponAdapter mAdapter;
    /**
     * pageSize holds the page number sent as "page", starting at 1. pageCount is the number of
     * items asked for per page, and savaData also uses it as the threshold for whether more pages
     * may exist.
     */
    private int pageSize = 1;
    private int pageCount = 15;
    /**
     * Order amount from the launching intent's "orderMoney" extra; it is read again on each
     * onResume and compared against a coupon's money when that coupon is used.
     */
    private String mOrderMoney;

    @Override
    protected int contentLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this).titleBar(mTitleBar).transparentStatusBar().statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponAdapter(R.layout.item_coupon, mList);
        // Adds the header row that carries the option to use no coupon.
        mAdapter.addHeaderView(getHeaderView(mRvList));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_use) {
                // Only coupons of type "3" with a non-empty money value are handled; taps on any
                // other coupon do nothing. The coupon applies only when the order money is
                // strictly greater: order "200" with coupon "50" stores the coupon and closes,
                // while "50" against "50" shows the toast instead. Both strings must parse as
                // numbers.
                if (mList.get(position).getType().equals("3") && mList.get(position).getMoney() != null && mList.get(position).getMoney().length() > 0) {
                    if (Double.parseDouble(mOrderMoney) > Double.parseDouble(mList.get(position).getMoney())) {
                        PreferenceHelper.write(mContext, "dormelix", "discount_id", mList.get(position).getId());
                        PreferenceHelper.write(mContext, "dormelix", "diucount_money", mList.get(position).getMoney());
                        finish();
                    } else {
                        ToastUtil.showToastShort(this, "满减价格要大于预定车辆价格");
                    }
                }
            }
        });
        mRefresh.setOnRefreshListener((refreshLayout) -> {
            // A refresh starts over: the list is emptied and page 1 is requested. The indicator is
            // closed right after the request is sent, not when data arrives.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            presenter.getData(this, getToken(), map);
            refreshLayout.finishRefresh();
        });
        mRefresh.setOnLoadMoreListener((refreshLayout) -> {
            // Asks for the next page; savaData appends its rows after the existing ones.
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            presenter.getData(this, getToken(), map);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the list is cleared and page 1 is requested on every resume, returning to this
        // screen reloads from scratch; this relies on the mAdapter built in initWidget.
        mOrderMoney = getIntent().getStringExtra("orderMoney");
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageSize);
        map.put("page_size", "" + pageCount);
        presenter.getData(this, getToken(), map);

    }

    private View getHeaderView(RecyclerView recyclerView) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_coupon_top, recyclerView, false);
        TextView tvNoUse = headerView.findViewById(R.id.tv_no_use);
        tvNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing no coupon writes empty strings to the same two keys that a selected
                // coupon fills.
                PreferenceHelper.write(mContext, "dormelix", "discount_id", "");
                PreferenceHelper.write(mContext, "dormelix", "diucount_money", "");
                finish();
            }
        });
        return headerView;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("选择优惠券");
    }

    @Override
    protected SelectCouponPresenter createPresenter() {
        return new SelectCouponPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void savaData(List<CouponBean> objs) {
        mList.addAll(objs);
        mAdapter.notifyDataSetChanged();
        // Load-more stays enabled only after a full page: 15 items returned means another page may
        // exist, while 7 turns it off.
        if (objs.size() == pageCount) {
            mRefresh.setEnableLoadMore(true);
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }
}
