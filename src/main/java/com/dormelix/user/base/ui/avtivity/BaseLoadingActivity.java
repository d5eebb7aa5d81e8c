/*
 * Wraps the screen's own data layout in the loading, empty and reload switcher from LoadingStates.
 * The base onCreate asks for contentLayoutId, so the title bar gets layout_base_loading. The data
 * layout is inflated into its container before ButterKnife binds, so bound fields can point into
 * it.
 */
package com.dormelix.user.base.ui.avtivity;

import android.view.ViewGroup;

import com.dormelix.baselib.mvp.MvpBasePresenter;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.LoadingStates;
import com.dormelix.user.base.ui.iview.ILoadingView;

/**
 * A title-bar screen whose data layout (dataLayoutId) shows once loadingDataComplete is called;
 * until then it shows loading, or empty / reload (a tap calls reloadData).
 */
public abstract class BaseLoadingActivity<P extends MvpBasePresenter> extends BaseTitleBarActivity<P>
        implements ILoadingView {

    private LoadingStates states;

    protected abstract int dataLayoutId();

    protected abstract void reloadData();

    @Override
    protected int contentLayoutId() {
        return R.layout.layout_base_loading;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // states exists only from here on, so the show calls must not come before onCreate sets
        // the content.
        states = new LoadingStates(mLlRoot, this::reloadData);
        ViewGroup data = states.getDataContainer();
        // attachToRoot true adds the inflated view to the container directly.
        getLayoutInflater().inflate(dataLayoutId(), data, true);
        states.showLoading();
    }

    @Override
    public void loadingDataComplete() {
        states.showData();
    }

    @Override
    public void showEmpty() {
        states.showEmpty(null);
    }

    @Override
    public void showEmpty(String erroMsg) {
        states.showEmpty(erroMsg);
    }

    @Override
    public void showLoadingData() {
        states.showLoading();
    }

    @Override
    public void showReload() {
        states.showReload();
    }
}
