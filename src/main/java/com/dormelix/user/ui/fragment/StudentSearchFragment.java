/*
 * Shows student search results in a five-column grid, 15 per page. The "type" argument picks the
 * request: "3" calls the presenter's getStudentList with the "search" text as nameLike; any other
 * value calls getData with the token, a fixed "type" of "5" and the mode itself. Pull-to-refresh
 * empties mList and restarts at page 1, and load-more moves to the next page. Each response
 * reaches getList, which appends it and decides whether load-more stays on.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.StudentSearchAdapter;
import com.dormelix.user.base.ui.fragment.BaseLoadingFragment;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.presenter.StudentSearchPresenter;
import com.dormelix.user.ui.activity.StudentDetailActivity;
import com.dormelix.user.ui.iview.IStudentSearchView;
import com.dormelix.user.widgets.itemdecoration.SpaceGridItemDecoration;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentSearchFragment extends BaseLoadingFragment<StudentSearchPresenter> implements IStudentSearchView {

    RefreshLoadMoreLayout mRefreshView;
    RecyclerView mRvList;
    private StudentSearchAdapter mAdapter;
    private List<StudentBean> mList = new ArrayList<>();
    /**
     * Holds the current page number sent as "page", starting at 1; pageCount is the page size sent
     * as "page_size".
     */
    private int pageSize = 1;
    private int pageCount = 15;

    private String mType;
    private String mSearch;

    /**
     * Both values go into the argument bundle so initArgs can read them back.
     */
    public static StudentSearchFragment newInstance(String type, String search) {
        StudentSearchFragment fragment = new StudentSearchFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("search", search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        mType = bundle.getString("type");
        mSearch = bundle.getString("search");
    }

    @Override
    protected StudentSearchPresenter createPresenter() {
        return new StudentSearchPresenter();
    }

    @Override
    protected void initContentView(View view) {
        mRefreshView = view.findViewById(R.id.v_refresh);
        mRvList = view.findViewById(R.id.rv_list);
        // Together with setClipToPadding(false), this 25dp padding lets rows scroll under the top
        // and bottom gaps instead of being cut off.
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(getContext(), 25),
                0, ScreenUtils.dpToPxInt(getContext(), 25));
        mAdapter = new StudentSearchAdapter(R.layout.item_student, mList);
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRvList.setClipToPadding(false);
        // The column count passed here must match the GridLayoutManager's 5, or the 30dp spacing
        // is spread over the wrong columns.
        mRvList.addItemDecoration(new SpaceGridItemDecoration(ScreenUtils.dpToPxInt(getContext(), 30), 5));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            // Reads mList at the adapter position, so mList must stay in the same order as the
            // rows shown.
            bundle.putString("id", mList.get(position).getId());
            openActivity(StudentDetailActivity.class, bundle);
        });
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            // The list is cleared and the grid redrawn before the request, so old rows never stay
            // next to page 1 results.
            mList.clear();
            refreshData();
            pageSize = 1;
            if (mType.equals("3")) {
                Map<String, String> params = new HashMap<>();
                params.put("nameLike", mSearch);
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getStudentList(mContext, params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "5");
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getData(mContext, getToken(), params, mType);
            }
            // Called as soon as the request is issued, not when getList later receives the data.
            refreshLayout.finishRefresh();
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // Results are appended by getList; with pageCount 15, page 2 brings rows 16 to 30.
            pageSize++;
            if (mType.equals("3")) {
                Map<String, String> params = new HashMap<>();
                params.put("nameLike", mSearch);
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getStudentList(mContext, params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "5");
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getData(mContext, getToken(), params, mType);
            }
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected int dataLayoutId() {
        return R.layout.fragment_base_list;
    }


    @Override
    protected void initContentData() {
        // Sends the current pageSize, which is 1 on first load.
        if (mType.equals("3")) {
            Map<String, String> params = new HashMap<>();
            params.put("nameLike", mSearch);
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getStudentList(mContext, params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "5");
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getData(mContext, getToken(), params, mType);
        }
    }

    @Override
    protected void reloadData() {
        // Repeats the last request using the current pageSize, so after two load-mores it asks for
        // page 3, not page 1.
        initContentData();
    }

    @Override
    public void getList(List<StudentBean> list) {
        mList.addAll(list);
        refreshData();
        loadingDataComplete();
        // A full page of 15 suggests more may follow, so load-more stays on. A page of 9 turns it
        // off. If the last page holds exactly 15, the next load returns 0 rows and turns it off.
        if (list.size() == pageCount) {
            mRefreshView.setEnableLoadMore(true);
        } else {
            mRefreshView.setEnableLoadMore(false);
        }
    }

    public void refreshData() {
        // The adapter exists only after initContentView, so earlier calls do nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
