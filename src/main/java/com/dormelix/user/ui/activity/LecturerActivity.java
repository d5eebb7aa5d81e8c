/*
 * Shows a paged list of lecturers that the user can refresh, extend and tap into. initWidget
 * builds the RecyclerView over the shared mList and wires item clicks, pull-to-refresh and
 * load-more. initData asks the presenter for page 1, and every request's result comes back through
 * showTeacherList, which appends to mList. Refresh and reloadData clear mList and reset the page
 * counter to 1 before asking again. Load-more asks for the next page, and showTeacherList switches
 * load-more on only when a full page arrived.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.LecturerSearchAdapter;
import com.dormelix.user.base.ui.avtivity.BaseLoadingActivity;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.presenter.LecturerPresenter;
import com.dormelix.user.ui.iview.ILecturerView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金牌讲师列表
 */

public class LecturerActivity extends BaseLoadingActivity<LecturerPresenter> implements ILecturerView {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_refresh)
    RefreshLoadMoreLayout mRefresh;
    private LecturerSearchAdapter mAdapter;

    /**
     * Backing list handed to the adapter, so every change to it is followed by
     * notifyDataSetChanged; clearing it before a page-1 request keeps fresh results from being
     * appended to old ones.
     */
    private List<LecturerBean> mList = new ArrayList<>();
    /**
     * Current page number, sent as the "page" parameter; starts at 1 and only ever resets to 1 or
     * grows by one.
     */
    private int pageSize = 1;
    /**
     * Items asked for per request (sent as "page_size"); showTeacherList compares the returned
     * count with it to decide whether another page may exist.
     */
    private int pageCount = 15;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();
        mLlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.search_bg));
        mAdapter = new LecturerSearchAdapter(R.layout.item_lecturer, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        // position indexes mList directly, which matches the rows because the adapter was built
        // over that same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mList.get(position).getId());
            bundle.putString("title", mList.get(position).getName());
            openActivity(LecturerDetailActivity.class, bundle);
        });
        mRefresh.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("recommend", "");
            map.put("page", pageSize + "");
            map.put("page_size", pageCount + "");
            presenter.getTeacherList(this, map);
            // The refresh indicator is dismissed as soon as the request is sent; the rows appear
            // later, when showTeacherList runs.
            refreshLayout.finishRefresh();
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before the request is built, so after page 1 the next load
            // asks for page 2, and its items are appended after the existing ones.
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("recommend", "");
            map.put("page", pageSize + "");
            map.put("page_size", pageCount + "");
            presenter.getTeacherList(this, map);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "");
        map.put("page", pageSize + "");
        map.put("page_size", pageCount + "");
        presenter.getTeacherList(this, map);
    }

    @Override
    protected void reloadData() {
        // Same reset as pull-to-refresh (clear list, page 1, fresh request), without touching the
        // refresh indicator.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "");
        map.put("page", pageSize + "");
        map.put("page_size", pageCount + "");
        presenter.getTeacherList(this, map);
    }

    @Override
    protected int dataLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("金牌讲师");
    }

    @Override
    protected LecturerPresenter createPresenter() {
        return new LecturerPresenter();
    }

    @Override
    public void showTeacherList(List<LecturerBean> data) {
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
        loadingDataComplete();
        // With pageCount 15, a reply of 15 items turns load-more on; a reply of 9 or 0 items turns
        // it off, since no further page is expected.
        if (data.size() == pageCount) {
            mRefresh.setEnableLoadMore(true);
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }
}
