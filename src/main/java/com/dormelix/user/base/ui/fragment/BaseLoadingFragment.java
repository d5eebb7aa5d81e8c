/*
 * Builds the loading, empty and reload switcher around a fragment's data layout. onCreate hands
 * getArguments to initArgs. initWidget wraps the inflated layout_base_loading in LoadingStates,
 * adds the data layout and passes it to initContentView. initData then calls initContentData, so
 * the first load starts once the views exist.
 */
package com.dormelix.user.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dormelix.baselib.mvp.MvpBasePresenter;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.LoadingStates;
import com.dormelix.user.base.ui.iview.ILoadingView;

/**
 * A fragment whose data layout (dataLayoutId) shows once loadingDataComplete is called; until then
 * it shows loading, or empty / reload (a tap calls reloadData). initArgs gets the arguments.
 */
public abstract class BaseLoadingFragment<P extends MvpBasePresenter> extends BaseFragment<P>
        implements ILoadingView {

    private LoadingStates states;

    protected abstract int dataLayoutId();

    protected abstract void initContentView(View view);

    protected abstract void initContentData();

    protected abstract void reloadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when none were set; this runs after the presenter exists.
        initArgs(getArguments());
    }

    protected void initArgs(Bundle arguments) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_base_loading;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Built on every view creation, so states always points at the newest view.
        states = new LoadingStates(root, this::reloadData);
        // Inflated with the container as parent for layout params but not attached, then added by
        // hand, so initContentView gets the data view itself rather than the container.
        View data = LayoutInflater.from(root.getContext()).inflate(dataLayoutId(), states.getDataContainer(), false);
        states.getDataContainer().addView(data);
        states.showLoading();
        initContentView(data);
    }

    @Override
    protected void initData() {
        super.initData();
        initContentData();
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
