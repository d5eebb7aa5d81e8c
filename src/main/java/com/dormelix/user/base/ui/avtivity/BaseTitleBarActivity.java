/*
 * Puts each screen's content under a shared title bar. setContentView swaps in
 * layout_base_title_activity and inflates the requested layout into its root LinearLayout, and
 * initWidget calls initTitleBar after the base hook.
 */
package com.dormelix.user.base.ui.avtivity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dormelix.baselib.mvp.MvpBasePresenter;
import com.dormelix.user.R;
import com.dormelix.user.widgets.TitleBar;

/**
 * A screen with a TitleBar above its content layout (contentLayoutId).
 */
public abstract class BaseTitleBarActivity<P extends MvpBasePresenter> extends BaseActivity<P> {

    protected TitleBar mTitleBar;
    protected LinearLayout mLlRoot;

    protected abstract int contentLayoutId();

    protected abstract void initTitleBar();

    @Override
    protected int getContentLayoutId() {
        return contentLayoutId();
    }

    /** Puts the given layout under the title bar. */
    @Override
    public void setContentView(int layoutResID) {
        // Whatever id is passed, the window gets the title-bar frame, and the passed layout is
        // appended to mLlRoot.
        super.setContentView(R.layout.layout_base_title_activity);
        mLlRoot = findViewById(R.id.base_ll_root);
        mTitleBar = findViewById(R.id.base_title_bar);
        getLayoutInflater().inflate(layoutResID, mLlRoot, true);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
    }
}
