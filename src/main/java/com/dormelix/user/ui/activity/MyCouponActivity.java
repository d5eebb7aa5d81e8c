/*
 * Lists the user's coupons page by page, filtered by one of four status tabs. Every fresh load
 * clears mList, resets the page to 1 and asks the presenter for data with page, page_size and
 * status; load-more asks for the next page with the same status. Results come back through
 * saveList, which appends them and turns load-more on only when a full page arrived. onResume and
 * each tab tap start a fresh load, and onResume keeps the current status.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.CouponAdapter;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.CouponBean;
import com.dormelix.user.presenter.MyCoupomPresenter;
import com.dormelix.user.ui.iview.IMyCouponView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponActivity extends BaseTitleBarActivity<MyCoupomPresenter> implements IMyCouponView {

    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_effective)
    TextView mTvEffective;
    @BindView(R.id.tv_use)
    TextView mTvUse;
    @BindView(R.id.tv_expire)
    TextView mTvExpire;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;
    /**
     * Backing list shared with the adapter; it is changed in place, and the adapter is notified
     * after each change.
     */
    private List<CouponBean> mList = new ArrayList<>();
    private CouponAdapter mAdapter;
    /**
     * Status sent with every request: empty for tv_all, and "1", "2" or "3" for the other tabs; it
     * is kept so refresh, load-more and onResume repeat the current filter.
     */
    private String mStatus = "";

    /**
     * Page number of the next request, starting at 1.
     */
    private int pageSize = 1;
    /**
     * Items per page, sent as page_size and compared in saveList to decide whether more pages
     * exist.
     */
    private int pageCount = 15;

    @Override
    protected MyCoupomPresenter createPresenter() {
        return new MyCoupomPresenter();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("我的优惠券");
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().titleBar(mTitleBar).statusBarColor(R.color.white).init();
        // Highlights the first tab to match the empty starting status.
        selectTopView(0);
        mAdapter = new CouponAdapter(R.layout.item_coupon, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);

        //监听刷新和加载更多事件
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh drops the shown items before asking again, so the reply replaces them rather
            // than extending them.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("page", pageSize + "");
            map.put("page_size", pageCount + "");
            map.put("status",mStatus);
            presenter.getData(this, getToken(), map);
            refreshLayout.finishRefresh();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Moves to the next page, for example from 1 to 2, and keeps the status; saveList
            // appends the result to what is already shown.
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("page", pageSize + "");
            map.put("page_size", pageCount + "");
            map.put("status",mStatus);
            presenter.getData(this, getToken(), map);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the front, using the mAdapter
        // that initWidget created.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", pageSize + "");
        map.put("page_size", pageCount + "");
        map.put("status",mStatus);
        presenter.getData(this, getToken(), map);
    }

    /**
     * Resets all four tabs, then colours only the tab at pos red; 0 to 3 follow the order tv_all,
     * tv_effective, tv_use, tv_expire.
     */
    private void selectTopView(int pos) {

        initTopView();
        switch (pos) {
            case 0:
                mTvAll.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                break;
            case 1:
                mTvEffective.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                break;
            case 2:
                mTvUse.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                break;
            case 3:
                mTvExpire.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                break;
        }
    }

    private void initTopView() {
        mTvAll.setTextColor(ContextCompat.getColor(this, R.color.text_bold_bg));
        mTvEffective.setTextColor(ContextCompat.getColor(this, R.color.text_bold_bg));
        mTvUse.setTextColor(ContextCompat.getColor(this, R.color.text_bold_bg));
        mTvExpire.setTextColor(ContextCompat.getColor(this, R.color.text_bold_bg));

    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_my_coupon;
    }

    /**
     * Each tab highlights itself, clears the list, resets to page 1, stores its status and
     * requests the first page. For example, tapping tv_use sets status "2" and sends page 1,
     * page_size 15, status 2.
     */
    @OnClick({R.id.tv_all, R.id.tv_effective, R.id.tv_use, R.id.tv_expire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                selectTopView(0);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageSize = 1;
                mStatus = "";
                HashMap<String, String> map = new HashMap<>();
                map.put("page", pageSize + "");
                map.put("page_size", pageCount + "");
                map.put("status", mStatus);
                presenter.getData(this,  getToken(), map);
                break;
            case R.id.tv_effective:
                selectTopView(1);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageSize = 1;
                mStatus = "1";
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("page", pageSize + "");
                map1.put("page_size", pageCount + "");
                map1.put("status", mStatus);
                presenter.getData(this,getToken() , map1);
                break;
            case R.id.tv_use:
                selectTopView(2);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageSize = 1;
                mStatus = "2";
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("page", pageSize + "");
                map2.put("page_size", pageCount + "");
                map2.put("status", mStatus);
                presenter.getData(this, getToken(), map2);
                break;
            case R.id.tv_expire:
                selectTopView(3);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageSize = 1;
                mStatus = "3";
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("page", pageSize + "");
                map3.put("page_size", pageCount + "");
                map3.put("status", mStatus);
                presenter.getData(this, getToken(), map3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar init in initWidget.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void saveList(List<CouponBean> list) {
        for (int i = 0; i < list.size(); i++) {
            mList.add(list.get(i));
        }

        mAdapter.notifyDataSetChanged();

        if (list.size() == pageCount) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }
}
