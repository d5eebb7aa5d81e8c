/*
 * Shows a paged list of accessories for the type and search text passed to newInstance, and opens
 * goods detail for a tapped row. initArgs stores the arguments and initContentData requests page
 * 1. The refresh handler requests page 1 again, and the load-more handler requests the next page.
 * Every page comes back through getList, which appends it to mList (the list handed to the
 * adapter) and turns load more on only for a full page. A type of "3" sends a keyword search
 * through getGoodsList; any other type goes through getData with the token.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.AccessoriesSearchAdapter;
import com.dormelix.user.base.ui.fragment.BaseListViewFragment;
import com.dormelix.user.bean.AccessoriesBean;
import com.dormelix.user.presenter.AccessoriesSearchPresenter;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.iview.IAccessoriesSearchView;
import com.dormelix.user.widgets.itemdecoration.SpaceListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessoriesSearchFragment extends BaseListViewFragment<AccessoriesSearchPresenter, AccessoriesSearchAdapter> implements IAccessoriesSearchView {

    /**
     * Backing list for the adapter; it is never reassigned, only cleared on refresh and appended
     * to in getList.
     */
    private List<AccessoriesBean> mList = new ArrayList<>();
    /**
     * Despite its name, this holds the 1-based page number sent as "page".
     */
    private int pageSize = 1;
    /**
     * Number of rows asked for per page, sent as "page_size" and compared with each response size
     * in getList.
     */
    private int pageCount = 15;
    private String mType;
    private String mSearch;

    public static AccessoriesSearchFragment newInstance(String type, String search) {
        AccessoriesSearchFragment fragment = new AccessoriesSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("search", search);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Read with the keys newInstance writes; mType must not be null, since every request path
        // calls mType.equals.
        mType = bundle.getString("type");
        mSearch = bundle.getString("search");

        super.initArgs(bundle);
    }

    @Override
    protected AccessoriesSearchAdapter getAdapter() {
        return new AccessoriesSearchAdapter(R.layout.item_accessores, mList);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // With clipping off, rows scroll through the 25dp top and bottom padding instead of being
        // cut off at it.
        mRvList.setClipToPadding(false);
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(getContext(), 25), 0, ScreenUtils.dpToPxInt(getContext(), 25));
        mRvList.addItemDecoration(new SpaceListItemDecoration(ScreenUtils.dpToPxInt(getContext(), 25)));

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes mList directly, so mList must keep the order the adapter shows.
            bundle.putString("goodsId", mList.get(position).getId());
            openActivity(GoodsDetailActivity.class, bundle);
        });

        mRefreshView.setOnRefreshListener(refreshLayout -> {
            // Clearing before the page-1 request stops the new first page from being appended
            // after the old rows.
            mList.clear();
            refreshData();
            pageSize = 1;

            if (mType.equals("3")) {
                Map<String, String> params = new HashMap<>();
                params.put("keyword", mSearch);
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getGoodsList(mContext, getToken(), params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "2");
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getData(mContext, getToken(), params, mType);
            }

            // The spinner stops as soon as the request is sent; the rows arrive later through
            // getList.
            refreshLayout.finishRefresh();
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // With 15 rows per page, the second load more asks for page 3, which holds rows 31 to
            // 45.
            pageSize = pageSize + 1;

            if (mType.equals("3")) {
                Map<String, String> params = new HashMap<>();
                params.put("keyword", mSearch);
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getGoodsList(mContext, getToken(), params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "2");
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getData(mContext, getToken(), params, mType);
            }

            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initContentData() {
        if (mType.equals("3")) {
            Map<String, String> params = new HashMap<>();
            params.put("keyword", mSearch);
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getGoodsList(mContext, getToken(), params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "2");
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getData(mContext, getToken(), params, mType);
        }
    }

    @Override
    protected AccessoriesSearchPresenter createPresenter() {
        return new AccessoriesSearchPresenter();
    }

    @Override
    public void getList(List<AccessoriesBean> list) {
        // Results are appended, so a refresh depends on its handler clearing mList first.
        mList.addAll(list);
        refreshData();
        loadingDataComplete();
        // A full page of 15 may have more behind it, but a shorter one, such as 9, ends paging;
        // load more stays on until a response with fewer than 15 rows arrives.
        if (list.size() == pageCount) {
            mRefreshView.setEnableLoadMore(true);
        } else {
            mRefreshView.setEnableLoadMore(false);
        }
    }
}
