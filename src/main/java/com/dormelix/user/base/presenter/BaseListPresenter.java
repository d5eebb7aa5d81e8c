package com.dormelix.user.base.presenter;

import com.dormelix.user.base.ui.iview.IBaseListView;

import java.util.Map;

/**
 * A list's presenter. The present subclasses page in their screens, so a pull that reaches
 * refresh only ends, with no further page.
 */
public abstract class BaseListPresenter<V extends IBaseListView> extends BasePresenter<V> {

    protected abstract void addParam(Map<String, String> params);

    protected abstract int getPageCount();

    @Override
    public void createModel() {
    }

    public void refresh() {
        if (isViewAttached()) {
            getView().hasMoreData(false, true);
        }
    }
}
