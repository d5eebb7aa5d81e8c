/*
 * Shows a paged list of news for one classification id and opens the news detail for a tapped row.
 * initContentData reads the id and asks for page 1. The refresh handler clears the list and asks
 * for page 1 again, and load more asks for the next page; all of these go through the presenter's
 * getNewsList. Results come back in showNewsList, which appends non-empty pages to mList (the
 * adapter's list), sets whether load more stays on, and shows the empty view when nothing has
 * loaded.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.NewsSearchAdapter;
import com.dormelix.user.base.ui.fragment.BaseListViewFragment;
import com.dormelix.user.bean.NewsBean;
import com.dormelix.user.presenter.HotNewsPresenter;
import com.dormelix.user.ui.activity.NewsDetailWebActivity;
import com.dormelix.user.ui.iview.IHotNewsView;
import com.dormelix.user.widgets.itemdecoration.SpaceListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotNewsFragment extends BaseListViewFragment<HotNewsPresenter, NewsSearchAdapter> implements IHotNewsView {

    private List<NewsBean> mList = new ArrayList<>();
    /**
     * Despite its name, this is the 1-based page number sent as "page"; refresh resets it to 1.
     */
    private int pageSize = 1;
    private int pageCount = 15;
    /**
     * Read in initContentData rather than at creation; refresh and load more send whatever value
     * it holds at that point.
     */
    private String mId;

    public static HotNewsFragment newInstance(String id) {
        HotNewsFragment fragment = new HotNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NewsSearchAdapter getAdapter() {
        return new NewsSearchAdapter(R.layout.item_news, mList);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRvList.setClipToPadding(false);
        // 20dp top and bottom padding with clipping off, and 25dp handed to the item decoration.
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(getContext(), 20), 0, ScreenUtils.dpToPxInt(getContext(), 20));
        mRvList.addItemDecoration(new SpaceListItemDecoration(ScreenUtils.dpToPxInt(getContext(), 25)));

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mList.get(position).getId());
            openActivity(NewsDetailWebActivity.class, bundle);
        });

        mRefreshView.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;

            HashMap<String, String> params = new HashMap<>();
            // The classification id filters every page, as it does in the first request.
            params.put("systemNewClassifyId", mId);
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getNewsList(getContext(), params);

            // The spinner stops once the request is sent, before the rows come back.
            refreshLayout.finishRefresh();
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            pageSize = pageSize + 1;

            HashMap<String, String> params = new HashMap<>();
            params.put("systemNewClassifyId", mId);
            params.put("page", pageSize + "");
            params.put("page_size", pageCount + "");
            presenter.getNewsList(getContext(), params);

            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initContentData() {
        if (getArguments() != null) {
            // Without arguments mId stays null and is sent as the "systemNewClassifyId" value.
            mId = getArguments().getString("id");
        }
        Map<String, String> params = new HashMap<>();
        params.put("systemNewClassifyId", mId);
        params.put("page", pageSize + "");
        params.put("page_size", pageCount + "");
        presenter.getNewsList(getContext(), params);
    }

    @Override
    protected HotNewsPresenter createPresenter() {
        return new HotNewsPresenter();
    }

    @Override
    public void showNewsList(List<NewsBean> list) {
        // An empty page changes nothing here, so load more keeps the state set by the last
        // non-empty page.
        if (list.size() > 0) {
            mList.addAll(list);
            refreshData();
            // For example, 15 rows keep load more on, while 7 rows switch it off.
            if (list.size() == pageCount) {
                mRefreshView.setEnableLoadMore(true);
            } else {
                mRefreshView.setEnableLoadMore(false);
            }
            loadingDataComplete();
        }
        // This is checked after appending, so the empty view shows only when no page has added
        // rows since the last clear.
        if (mList.size() == 0) {
            showEmpty("暂无数据");
        }
    }
}
