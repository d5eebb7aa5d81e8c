/*
 * Shows a paged list of cars for the type and search text given to newInstance, and opens car
 * detail for a tapped row. initArgs stores the arguments and initContentData requests page 1. The
 * refresh handler requests page 1 again, and the load-more handler requests the next page; all
 * three branch on type in the same way. Type "3" sends the search text as a JSON body to
 * getCarList without a token, and any other type calls getData with the token. Each page returns
 * through getList, which appends it to mList, the list the adapter was built with.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.CarSearchAdapter;
import com.dormelix.user.base.ui.fragment.BaseListViewFragment;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.presenter.CarSearchPresenter;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.iview.ICarSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSearchFragment extends BaseListViewFragment<CarSearchPresenter, CarSearchAdapter> implements ICarSearchView {

    /**
     * Adapter's backing list; it is cleared on refresh and only appended to otherwise.
     */
    private List<CarBean> mList = new ArrayList<>();
    /**
     * Despite its name, this is the 1-based page number sent as "page"; refresh resets it and load
     * more raises it.
     */
    private int pageSize = 1;
    /**
     * Page length sent as "page_size"; getList compares each response size with it.
     */
    private int pageCount = 15;
    private String mType;
    private String mSearch;

    public static CarSearchFragment newInstance(String type, String search) {
        CarSearchFragment fragment = new CarSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("search", search);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        mSearch = bundle.getString("search");
        // The keys match those written in newInstance; a null type would make every request path
        // throw at mType.equals.
        mType = bundle.getString("type");
        super.initArgs(bundle);
    }

    @Override
    protected CarSearchAdapter getAdapter() {
        return new CarSearchAdapter(R.layout.item_car, mList);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRvList.setClipToPadding(false);
        // Clipping is turned off so rows can scroll into the 15dp top and bottom padding.
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(getContext(), 15), 0, ScreenUtils.dpToPxInt(getContext(), 15));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen gets the car id plus a fixed "type" of "0"; the position must
            // match mList's order.
            bundle.putString("vehicleBasicId", mList.get(position).getId());
            bundle.putString("type", "0");
            openActivity(CarDetailActivity.class, bundle);
        });

        mRefreshView.setOnRefreshListener(refreshLayout -> {
            // The list is cleared and the adapter told at once, so old rows are not kept above the
            // new first page.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;

            if (mType.equals("3")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");

                // The search text goes in a JSON string body, while paging stays in params.
                JSONObject object = new JSONObject();
                try {
                    object.put("search", mSearch);
                    presenter.getCarList(mContext, params, object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "3");
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getData(mContext, getToken(), params, mType);
            }

            // finishRefresh runs right after the request is issued, not when the rows arrive.
            refreshLayout.finishRefresh();
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // For example, the first load more moves from page 1 to page 2, which holds rows 16 to
            // 30.
            pageSize = pageSize + 1;

            if (mType.equals("3")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");

                JSONObject object = new JSONObject();
                try {
                    object.put("search", mSearch);
                    presenter.getCarList(mContext, params, object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "3");
                params.put("page", pageSize + "");
                params.put("page_size", pageCount + "");
                presenter.getData(mContext, getToken(), params, mType);
            }

            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initContentData() {
        // Same branching as the refresh handler, using the current pageSize, which is 1 on first
        // load.
        if (mType.equals("3")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");

            JSONObject object = new JSONObject();
            try {
                object.put("search", mSearch);
                presenter.getCarList(mContext, params, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "3");
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getData(mContext, getToken(), params, mType);
        }
    }

    @Override
    protected CarSearchPresenter createPresenter() {
        return new CarSearchPresenter();
    }

    @Override
    public void getList(List<CarBean> list) {
        // Appending relies on the refresh handler having cleared mList beforehand.
        mList.addAll(list);
        refreshData();
        loadingDataComplete();
        // Load more stays on only while responses are full pages of 15; a response of 9 rows marks
        // the end.
        if (list.size() == pageCount) {
            mRefreshView.setEnableLoadMore(true);
        } else {
            mRefreshView.setEnableLoadMore(false);
        }
    }
}
