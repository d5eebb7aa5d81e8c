/*
 * Shows a paged vertical list of SubFriendBean entries fetched with the user's token through
 * SubFriendPresenter. initData, pull-to-refresh and load-more send the same page and page_size
 * query and differ only in the page number. saveList appends each returned page to mList, which
 * backs the adapter, and enables load-more only when a full page arrives.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.SubFriendAdapter;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.SubFriendBean;
import com.dormelix.user.presenter.SubFriendPresenter;
import com.dormelix.user.ui.iview.ISubFriendView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * name：下级好友
 */
public class SubFriendActivity extends BaseTitleBarActivity<SubFriendPresenter> implements ISubFriendView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_refresh)
    RefreshLoadMoreLayout mRefresh;

    private SubFriendAdapter mAdapter;
    private List<SubFriendBean> mList = new ArrayList<>();
    /**
     * Holds the 1-based page number sent as "page". It is reset to 1 by initData and refresh, and
     * increased by load-more.
     */
    private int pageSize = 1;
    /**
     * Page size sent as page_size. It is also the full-page count that keeps load-more enabled.
     */
    private int pageCount = 15;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("下级好友");
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // mLlRoot comes from the base title-bar activity and is painted white along with the
        // refresh layout.
        mLlRoot.setBackgroundColor(ContextCompat.getColor(SubFriendActivity.this, R.color.white));
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().statusBarColor(R.color.white).titleBar(mTitleBar).init();
        mRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mAdapter = new SubFriendAdapter(R.layout.item_sub_firend, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshlayout -> {
            // Clearing before requesting page 1 keeps the old rows from staying ahead of the new
            // first page.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("page", pageSize + "");
            map.put("page_size", pageCount + "");
            presenter.getData(this, getToken(), map);
            refreshlayout.finishRefresh();
        });
        mRefresh.setOnLoadMoreListener(refreshlayout -> {
            // The page number is raised before the request, so after page 1 the first load-more
            // asks for page 2.
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("page", pageSize + "");
            map.put("page_size", pageCount + "");
            presenter.getData(this, getToken(), map);
            refreshlayout.finishLoadMore();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        pageSize = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", pageSize + "");
        map.put("page_size", pageCount + "");
        presenter.getData(this, getToken(), map);
    }

    @Override
    protected SubFriendPresenter createPresenter() {
        return new SubFriendPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void saveList(List<SubFriendBean> list) {
        for (int i = 0; i < list.size(); i++) {
            mList.add(list.get(i));
        }
        mAdapter.notifyDataSetChanged();
        // A page of 15 keeps load-more on, and 14 or fewer turns it off. A last page of exactly 15
        // needs one more, empty request before load-more is disabled.
        if (list.size() == pageCount) {
            mRefresh.setEnableLoadMore(true);
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }
}
