/*
 * Shows the stores in a collection list for the type given to newInstance, and opens store detail
 * for a tapped row. onCreate reads the type, and initContentData asks the presenter for data. The
 * presenter hands the whole list back to getList, which swaps it into mList, the list given to the
 * adapter. This class sets no paging or refresh handlers.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dormelix.user.R;
import com.dormelix.user.adapter.ExperienceCenterCollectionAdapter;
import com.dormelix.user.base.ui.fragment.BaseListViewFragment;
import com.dormelix.user.bean.StoreBean;
import com.dormelix.user.presenter.ExperienceCenterCollectionPresenter;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.iview.IExperienceCenterCollectionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExperienceCenterCollectionFragment extends BaseListViewFragment<ExperienceCenterCollectionPresenter,
        ExperienceCenterCollectionAdapter> implements IExperienceCenterCollectionView {

    private String mType;
    private List<StoreBean> mList = new ArrayList<>();

    public static ExperienceCenterCollectionFragment newInstance(String param1) {
        ExperienceCenterCollectionFragment fragment = new ExperienceCenterCollectionFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mType stays null and is passed to the presenter as it is.
            mType = getArguments().getString("type");
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped position indexes mList, so mList must keep the order the adapter shows.
            bundle.putString("storeId", mList.get(position).getId());
            openActivity(ExperienceCenterDetailActivity.class, bundle);
        });
    }

    @Override
    protected ExperienceCenterCollectionAdapter getAdapter() {
        Log.e("mList;", mList.size() + "");
        return new ExperienceCenterCollectionAdapter(R.layout.item_collection_exc, mList);
    }

    @Override
    protected void initContentData() {
        HashMap<String, String> params = new HashMap<>();
        // The request carries a fixed "type" of "1", and mType is passed to the presenter
        // separately.
        params.put("type", "1");
        presenter.getData(mContext, getToken(), params, mType);
        // These run right after the request starts, so they act on mList as it is before the
        // response arrives.
        refreshData();
        loadingDataComplete();
    }

    @Override
    protected ExperienceCenterCollectionPresenter createPresenter() {
        return new ExperienceCenterCollectionPresenter();
    }

    @Override
    public void getList(List<StoreBean> list) {
        // Each response holds the whole list, so it replaces what is shown.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
