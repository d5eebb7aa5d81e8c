/*
 * Shows a paged, five-column grid of StudentBean items fetched through StudentPresenter, and opens
 * StudentDetailActivity for a tapped item. The first load in initData, reloadData, pull-to-refresh
 * and load-more all send the same three-key query and differ only in the page number. Results come
 * back through showStudentList, which appends them to the shared mList behind the adapter and
 * decides whether load-more stays enabled. The refresh listener clears mList before asking for
 * page 1, and the load-more listener moves the page number forward before each request.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.StudentSearchAdapter;
import com.dormelix.user.base.ui.avtivity.BaseLoadingActivity;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.presenter.StudentPresenter;
import com.dormelix.user.ui.iview.IStudentView;
import com.dormelix.user.widgets.itemdecoration.SpaceGridItemDecoration;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * name：优秀精英
 */
public class StudentActivity extends BaseLoadingActivity<StudentPresenter> implements IStudentView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_refresh)
    RefreshLoadMoreLayout mRefresh;

    private StudentSearchAdapter mAdapter;
    /**
     * Backing list handed to the adapter. It is only changed in place and never reassigned, so the
     * adapter and the click handler always see the same instance.
     */
    private List<StudentBean> mList = new ArrayList<>();
    /**
     * Despite its name, this holds the 1-based page number sent as "page". It is reset to 1 on
     * refresh and reload and increased by one on load-more.
     */
    private int pageSize = 1;
    /**
     * Number of items requested per page. It is also the threshold showStudentList uses to decide
     * whether another page may exist.
     */
    private int pageCount = 25;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("优秀精英");
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request sends recommend with an empty value, page=1 and page_size=25.
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "");
        map.put("page", "" + pageSize);
        map.put("page_size", "" + pageCount);
        presenter.getStudentList(this, map);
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
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this).titleBar(mTitleBar).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mAdapter = new StudentSearchAdapter(R.layout.item_student, mList);
        //设置布局管理器
        GridLayoutManager gm = new GridLayoutManager(this,5);
        mRvList.setLayoutManager(gm);
        mRvList.setAdapter(mAdapter);
        // The position indexes mList directly, which matches because the adapter was built on that
        // same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mList.get(position).getId());
            openActivity(StudentDetailActivity.class, bundle);
        });
        // Adds 15dp spacing between cells. The span count of 5 must match the GridLayoutManager's
        // 5 columns, or the spacing will be computed for the wrong layout.
        SpaceGridItemDecoration spaceGridItemDecoration1 = new SpaceGridItemDecoration(ScreenUtils.dpToPxInt(this, 15), 5);
        mRvList.addItemDecoration(spaceGridItemDecoration1);
        // With clipping to padding turned off, items scroll through the 15dp top and bottom
        // padding instead of being cut off at its edge.
        mRvList.setClipToPadding(false);
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(this, 15), 0, ScreenUtils.dpToPxInt(this, 15));
        mRefresh.setOnRefreshListener(refreshlayout -> {
            // Clearing and notifying before the request removes stale items, so page 1 is not
            // appended after old data.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("recommend", "");
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            presenter.getStudentList(this,map);
            refreshlayout.finishRefresh();
        });
        mRefresh.setOnLoadMoreListener(refreshlayout -> {
            // The page number is raised before the map is built, so the first load-more after page
            // 1 asks for page 2.
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("recommend", "");
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            presenter.getStudentList(this, map);
            refreshlayout.finishLoadMore();
        });

    }

    @Override
    protected void reloadData() {
        // Restarts at page 1 with the same query that initData sends.
        pageSize = 1;
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "");
        map.put("page", "" + pageSize);
        map.put("page_size", "" + pageCount);
        presenter.getStudentList(this, map);
    }

    @Override
    protected StudentPresenter createPresenter() {
        return new StudentPresenter();
    }

    @Override
    public void showStudentList(List<StudentBean> studentBeans) {
        mList.addAll(studentBeans);
        mAdapter.notifyDataSetChanged();
        loadingDataComplete();
        // With 25 items returned, load-more stays on. With 24 or 0 items it turns off. A final
        // page of exactly 25 leaves load-more on, and the next, empty page then turns it off.
        if (studentBeans.size() == pageCount) {
            mRefresh.setEnableLoadMore(true);
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }
}
