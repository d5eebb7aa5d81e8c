/*
 * Shows a paged list of news matching a search term passed in the fragment arguments, and opens
 * the news detail screen when an item is tapped. Each page comes back through getList and is
 * appended to mList, the list the adapter wraps. initContentData requests the first page,
 * pull-to-refresh clears the list and starts again at page 1, and load-more asks for the next
 * page. When mType is "3" the request goes to getNewsList with a title filter; any other type goes
 * to getData with the login token and the type passed along.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.NewsSearchAdapter;
import com.dormelix.user.base.ui.fragment.BaseListViewFragment;
import com.dormelix.user.bean.NewsBean;
import com.dormelix.user.presenter.NewsSearchPresenter;
import com.dormelix.user.ui.activity.NewsDetailWebActivity;
import com.dormelix.user.ui.iview.INewsSearchView;
import com.dormelix.user.widgets.itemdecoration.SpaceListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsSearchFragment extends BaseListViewFragment<NewsSearchPresenter, NewsSearchAdapter> implements INewsSearchView {

    /**
     * Chooses the request path: "3" searches news titles for mSearch, and any other value sends a
     * tokened request with the type forwarded to the presenter.
     */
    private String mType;
    private String mSearch;
    private List<NewsBean> mList = new ArrayList<>();
    /**
     * pageSize is the current 1-based page number sent as "page", and pageCount is the number of
     * items per page sent as "page_size". getList also compares each result against pageCount to
     * decide whether more pages exist.
     */
    private int pageSize = 1;
    private int pageCount = 15;

    /**
     * The argument keys "type" and "search" must match the ones initArgs reads back.
     */
    public static NewsSearchFragment newInstance(String type, String search) {
        NewsSearchFragment newsSearchFragment = new NewsSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("search", search);
        newsSearchFragment.setArguments(bundle);
        return newsSearchFragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        mType = bundle.getString("type");
        mSearch = bundle.getString("search");
        super.initArgs(bundle);
    }

    @Override
    protected NewsSearchAdapter getAdapter() {
        // The adapter wraps mList itself, so adding to or clearing mList changes what is shown
        // once the adapter is notified.
        return new NewsSearchAdapter(R.layout.item_news, mList);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // With 25dp of padding at top and bottom and clipToPadding off, items scroll through the
        // padded area instead of being cut off at its edge. The decoration adds 25dp between
        // items.
        mRvList.setPadding(0, ScreenUtils.dpToPxInt(getContext(), 25f), 0, ScreenUtils.dpToPxInt(getContext(), 25f));
        mRvList.setClipToPadding(false);
        mRvList.addItemDecoration(new SpaceListItemDecoration(ScreenUtils.dpToPxInt(getContext(), 25f)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mList directly, which stays valid because the adapter shows
                // this same list.
                bundle.putString("id", mList.get(position).getId());
                openActivity(NewsDetailWebActivity.class, bundle);
            }
        });
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the new request empties the screen, so page 1 is not
            // appended after stale results.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            if (mType.equals("3")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("systemNewTitleLike", mSearch);
                params.put("page", (pageSize) + "");
                params.put("page_size", pageCount + "");
                presenter.getNewsList(mContext, params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "6");
                params.put("page", "" + (pageSize));
                params.put("page_size", pageCount + "");
                presenter.getData(mContext, getToken(), params, mType);
            }
            refreshLayout.finishRefresh();
        });

        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request is built, so after the first page the
            // first load-more asks for page 2.
            pageSize = pageSize + 1;
            if (mType.equals("3")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("systemNewTitleLike", mSearch);
                params.put("page", (pageSize) + "");
                params.put("page_size", pageCount + "");
                presenter.getNewsList(mContext, params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "6");
                params.put("page", "" + (pageSize));
                params.put("page_size", pageCount + "");
                presenter.getData(mContext, getToken(), params, mType);
            }
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initContentData() {
        if (mType.equals("3")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("systemNewTitleLike", mSearch);
            params.put("page", (pageSize) + "");
            params.put("page_size", pageCount + "");
            presenter.getNewsList(mContext, params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "6");
            params.put("page", "" + (pageSize));
            params.put("page_size", pageCount + "");
            presenter.getData(mContext, getToken(), params, mType);
        }
    }

    @Override
    protected NewsSearchPresenter createPresenter() {
        return new NewsSearchPresenter();
    }

    @Override
    public void getList(List<NewsBean> list) {
        // Results are appended rather than replacing the list, which is why refresh clears mList
        // before it asks again.
        mList.addAll(list);
        refreshData();
        loadingDataComplete();
        // A full page, 15 items, means more may exist, so load-more stays on. A shorter page, for
        // example 9 items, or an empty one turns it off.
        if (list.size() == pageCount) {
            mRefreshView.setEnableLoadMore(true);
        } else {
            mRefreshView.setEnableLoadMore(false);
        }
    }
}
