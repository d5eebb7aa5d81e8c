/*
 * Lists lecturers page by page, in one of three modes chosen by the type argument. load builds the
 * page and page_size parameters and asks the presenter either for a name search (type "3") or for
 * the user's collection data, passing the mode along. Each page returns in getList, which appends
 * to mList, the list the adapter shows. Pull to refresh starts again at page 1, and load-more asks
 * for the next page. Tapping a row opens LecturerDetailActivity with that lecturer's id and name.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dormelix.user.R;
import com.dormelix.user.adapter.LecturerSearchAdapter;
import com.dormelix.user.base.ui.fragment.BaseListViewFragment;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.presenter.LecturerSearchPresenter;
import com.dormelix.user.ui.activity.LecturerDetailActivity;
import com.dormelix.user.ui.iview.ILecturerSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lecturers matching a search (type "3", name like mSearch), or the collected ("1") / visited
 * ("2") lecturers, which the collection endpoints know as type "4".
 */
public class LecturerSearchFragment extends BaseListViewFragment<LecturerSearchPresenter, LecturerSearchAdapter> implements ILecturerSearchView {

    private String mType;
    private String mSearch;
    private List<LecturerBean> mList = new ArrayList<>();
    /**
     * pageSize is the 1-based page sent as "page", pageCount the rows per page ("page_size").
     */
    private int pageSize = 1;
    private int pageCount = 15;

    /**
     * Type and search go into the arguments bundle, which the fragment keeps when it is recreated.
     */
    public static LecturerSearchFragment newInstance(String type, String search) {
        LecturerSearchFragment fragment = new LecturerSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("search", search);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        mType = bundle.getString("type");
        mSearch = bundle.getString("search");
        super.initArgs(bundle);
    }

    @Override
    protected LecturerSearchAdapter getAdapter() {
        return new LecturerSearchAdapter(R.layout.item_lecturer, mList);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mList.get(position).getId());
            bundle.putString("title", mList.get(position).getName());
            openActivity(LecturerDetailActivity.class, bundle);
        });
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            // The list is emptied and redrawn first, so the page 1 answer is appended to an empty
            // list.
            mList.clear();
            refreshData();
            // Reset before load so that the request asks for page 1.
            pageSize = 1;
            load();
            // finishRefresh is called right after the request starts, so the spinner stops before
            // the data arrives.
            refreshLayout.finishRefresh();
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // Counts up without a limit; getList turns load-more off when a page comes back short.
            pageSize = pageSize + 1;
            load();
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initContentData() {
        load();
    }

    private void load() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + pageSize);
        params.put("page_size", pageCount + "");
        if ("3".equals(mType)) {
            // mSearch is sent as nameLike, and no type key is sent in this mode.
            params.put("nameLike", mSearch);
            presenter.getLecturerList(mContext, params);
        } else {
            params.put("type", "4");
            presenter.getData(mContext, getToken(), params, mType);
        }
    }

    @Override
    protected LecturerSearchPresenter createPresenter() {
        return new LecturerSearchPresenter();
    }

    /**
     * Appends a page; a full page keeps load-more on.
     */
    @Override
    public void getList(List<LecturerBean> list) {
        mList.addAll(list);
        refreshData();
        loadingDataComplete();
        // With pageCount 15, a page of 15 rows leaves load-more on and a page of 9 turns it off.
        // An exactly full last page leaves it on until an empty page comes back.
        mRefreshView.setEnableLoadMore(list.size() == pageCount);
    }
}
