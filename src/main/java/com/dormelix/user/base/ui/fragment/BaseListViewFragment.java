/*
 * Fills the loading fragment's data area with a RefreshLoadMoreLayout and a vertical RecyclerView.
 * initContentView, called from initWidget, finds both views, attaches getAdapter's adapter and
 * routes pulls to presenter.refresh. The presenter then reports back through hasMoreData,
 * refreshData and refreshComplete.
 */
package com.dormelix.user.base.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.base.presenter.BaseListPresenter;
import com.dormelix.user.base.ui.iview.IBaseListView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

/**
 * A pull-to-refresh list of getAdapter's rows. Unless the subclass sets its own listeners, a pull
 * goes to the presenter's refresh and reaching the end does nothing.
 */
public abstract class BaseListViewFragment<P extends BaseListPresenter, A extends BaseRecyclerAdapter>
        extends BaseLoadingFragment<P> implements IBaseListView {

    protected A mAdapter;
    protected RecyclerView mRvList;
    protected RefreshLoadMoreLayout mRefreshView;

    protected abstract A getAdapter();

    @Override
    protected int dataLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void initContentView(View view) {
        mRefreshView = view.findViewById(R.id.base_refresh);
        mRvList = view.findViewById(R.id.base_rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // getAdapter runs once per view build, and mAdapter is the instance that refreshData
        // notifies.
        mAdapter = getAdapter();
        mRvList.setAdapter(mAdapter);
        mRefreshView.setOnRefreshListener(refreshLayout -> presenter.refresh());
    }

    @Override
    protected void reloadData() {
        // A reload tap reruns the same first load that initData starts.
        initContentData();
    }

    @Override
    public void hasMoreData(boolean hasMore, boolean isRefreshFinish) {
        // hasMore turns load-more on or off, and isRefreshFinish picks which spinner to stop; for
        // example hasMoreData(false, true), as BaseListPresenter.refresh sends, stops the pull
        // spinner and disables load-more.
        mRefreshView.setEnableLoadMore(hasMore);
        if (isRefreshFinish) {
            mRefreshView.finishRefresh();
        } else {
            mRefreshView.finishLoadMore();
        }
    }

    @Override
    public void refreshData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
    }
}
