/*
 * Searches experience centers by the text given to newInstance, near the location held in
 * Constants.LAT and Constants.LNG, and shows them page by page. A tapped row opens its detail by
 * store id. initArgs reads the search text, and initContentData sets the background and requests
 * page 1. The refresh handler clears the list and requests page 1 again, while load more requests
 * the next page. Each result arrives in showList, which appends to mList (the adapter's list) and
 * decides whether load more stays on.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.ExperienceCenterSearchAdapter;
import com.dormelix.user.base.ui.fragment.BaseListViewFragment;
import com.dormelix.user.bean.ExperienceCenterBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.presenter.ExperienceCenterSearchPresenter;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.iview.IExperienceCenterSearchView;
import com.dormelix.user.widgets.itemdecoration.SpaceListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceCenterSearchFragment extends BaseListViewFragment<ExperienceCenterSearchPresenter, ExperienceCenterSearchAdapter> implements IExperienceCenterSearchView {

    private List<ExperienceCenterBean> mList = new ArrayList<>();
    /**
     * Despite its name, this is the 1-based page number sent as "page", not a size.
     */
    private int pageSize = 1;
    /**
     * Rows per page, sent as "page_size" and checked in showList.
     */
    private int pageCount = 15;

    private String mSearch;

    public static ExperienceCenterSearchFragment newInstance(String search) {
        ExperienceCenterSearchFragment fragment = new ExperienceCenterSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ExperienceCenterSearchAdapter getAdapter() {
        return new ExperienceCenterSearchAdapter(R.layout.item_experience_center, mList);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        mSearch = bundle.getString("search");
        super.initArgs(bundle);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRvList.setClipToPadding(false);
        // With clipping off, rows scroll into the 10dp top and bottom padding; the item decoration
        // is given the same 10dp.
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(getContext(), 10), 0, ScreenUtils.dpToPxInt(getContext(), 10));
        mRvList.addItemDecoration(new SpaceListItemDecoration(ScreenUtils.dpToPxInt(getContext(), 10)));

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes mList, so its order must match the rows shown.
            bundle.putString("storeId", mList.get(position).getId());
            openActivity(ExperienceCenterDetailActivity.class, bundle);
        });

        mRefreshView.setOnRefreshListener(refreshLayout -> {
            // The list is cleared before asking again, so the new page 1 does not land after the
            // old rows.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;

            Map<String, String> params = new HashMap<>();
            // Location and search text go with every request, so each page is filtered the same
            // way.
            params.put("lat", Constants.LAT);
            params.put("lng", Constants.LNG);
            params.put("search", mSearch);
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getList(mContext, params);

            // The refresh spinner ends once the request is issued; the rows arrive later in
            // showList.
            refreshLayout.finishRefresh();
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // For example, from page 1 the next load more asks for page 2, which holds rows 16 to
            // 30.
            pageSize = pageSize + 1;

            Map<String, String> params = new HashMap<>();
            params.put("lat", Constants.LAT);
            params.put("lng", Constants.LNG);
            params.put("search", mSearch);
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getList(mContext, params);

            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initContentData() {
        // Sets the search background on the refresh layout before the first request.
        mRefreshView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.search_bg));

        Map<String, String> params = new HashMap<>();
        params.put("lat", Constants.LAT);
        params.put("lng", Constants.LNG);
        params.put("search", mSearch);
        params.put("page", pageSize + "");
        params.put("page_size", pageCount + "");
        presenter.getList(mContext, params);
    }

    @Override
    protected ExperienceCenterSearchPresenter createPresenter() {
        return new ExperienceCenterSearchPresenter();
    }

    @Override
    public void showList(List<ExperienceCenterBean> list) {
        // Results are appended, so a refresh must clear mList first, which its handler does.
        mList.addAll(list);
        refreshData();
        loadingDataComplete();
        // A full page of 15 keeps load more on; fewer rows, such as 4, end paging.
        if (list.size() == pageCount) {
            mRefreshView.setEnableLoadMore(true);
        } else {
            mRefreshView.setEnableLoadMore(false);
        }
    }
}
