package com.dormelix.user.base.presenter;

import com.dormelix.user.base.ui.iview.IBaseListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages a list: refresh asks for page 1, loadMore for the next one, each with "page" and
 * "page_size" (getPageCount) plus the subclass's addParam; pageLoaded tells the view whether a
 * further page may exist. A page count of 0 leaves paging off (the present subclasses page in
 * their screens).
 */
public abstract class BaseListPresenter<V extends IBaseListView> extends BasePresenter<V> {

    private int page = 1;

    protected abstract void addParam(Map<String, String> params);

    protected abstract int getPageCount();

    @Override
    public void createModel() {
    }

    public void refresh() {
        page = 1;
        request();
    }

    public void loadMore() {
        page++;
        request();
    }

    /** Sends one page's parameters to the subclass's list request. */
    protected void loadPage(Map<String, String> params) {
    }

    /** A page of size items arrived; a short page is the last one. */
    protected void pageLoaded(int size) {
        if (isViewAttached()) {
            getView().hasMoreData(size >= getPageCount(), page == 1);
        }
    }

    private void request() {
        if (getPageCount() <= 0) {
            if (isViewAttached()) {
                getView().hasMoreData(false, page == 1);
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(getPageCount()));
        addParam(params);
        loadPage(params);
    }
}
