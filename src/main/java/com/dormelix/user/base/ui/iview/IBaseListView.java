/*
 * Extends the loading view with callbacks for paging state and list refresh.
 */
package com.dormelix.user.base.ui.iview;

public interface IBaseListView extends ILoadingView {

    void hasMoreData(boolean hasMore, boolean isRefreshFinish);

    void refreshData();

    void refreshComplete();
}
