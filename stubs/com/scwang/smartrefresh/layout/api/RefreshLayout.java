// Stand-in for SmartRefreshLayout's RefreshLayout (not served here), written from this app's calls:
// the handle a refresh or load-more listener gets to say it is done.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
