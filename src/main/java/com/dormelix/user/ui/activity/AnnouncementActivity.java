/*
 * Shows a paged announcement list with pull-to-refresh and load-more, and opens a detail screen on
 * tap. Every fetch goes through presenter.getNoticeList with page and page_size parameters, and
 * results come back through showList, which appends them. A first-page reload clears the list and
 * resets the page counter in onResume, in reloadData and on refresh, so returning from the detail
 * screen refetches from the start.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.AnnouncementAdapter;
import com.dormelix.user.base.ui.avtivity.BaseLoadingActivity;
import com.dormelix.user.bean.AnnouncementBean;
import com.dormelix.user.presenter.AnnouncementPresenter;
import com.dormelix.user.ui.iview.IAnnouncementView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告
 */
public class AnnouncementActivity extends BaseLoadingActivity<AnnouncementPresenter> implements IAnnouncementView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_refresh)
    RefreshLoadMoreLayout mRefresh;
    private List<AnnouncementBean> mList = new ArrayList<>();
    private AnnouncementAdapter mAdapter;
    /**
     * Despite its name, this holds the page number sent as "page". It starts at 1 and each
     * load-more adds one.
     */
    private int pageSize = 1;
    /**
     * This is the number of items asked for per page (sent as "page_size"), and showList compares
     * against it to decide whether more pages may exist.
     */
    private int pageCount = 15;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();

        mRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.search_bg));
        // The list is cleared and notified before the request, so stale rows never mix with page
        // 1. finishRefresh is called right away rather than when the response arrives.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> params = new HashMap<>();
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getNoticeList(this, getToken(), params);
            refreshLayout.finishRefresh();
        });
        // The page number is bumped before the request. Page 1 followed by two load-mores requests
        // page 3.
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageSize++;
            Map<String, String> params = new HashMap<>();
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getNoticeList(this, getToken(), params);
            refreshLayout.finishLoadMore();
        });

        mAdapter = new AnnouncementAdapter(R.layout.item_announcement, mList);
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Passes the item's id and name under "id" and "title", the keys
        // AnnouncementDetailActivity.initArgs reads.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mList.get(position).getId());
            bundle.putString("title", mList.get(position).getName());
            openActivity(AnnouncementDetailActivity.class, bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageSize + "");
        params.put("page_size", pageCount + "");
        presenter.getNoticeList(this, getToken(), params);
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("公告");
    }

    @Override
    protected int dataLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void reloadData() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageSize + "");
        params.put("page_size", pageCount + "");
        presenter.getNoticeList(this, getToken(), params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected AnnouncementPresenter createPresenter() {
        return new AnnouncementPresenter();
    }

    @Override
    public void showList(List<AnnouncementBean> list) {
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        loadingDataComplete();
        // Only a full page enables load-more. A reply of 15 items leaves it on, while 7 items (or
        // 0) means the last page was reached and turns it off.
        if (list.size() == pageCount) {
            mRefresh.setEnableLoadMore(true);
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }
}
