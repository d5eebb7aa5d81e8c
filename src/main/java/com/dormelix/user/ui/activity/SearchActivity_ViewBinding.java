/*
 * Wires SearchActivity's bound fields and its two click targets to views under a given root, and
 * undoes this in unbind. The constructor looks up each id, casts the view and assigns it straight
 * into the activity's package-visible fields. Back and search clicks both go to onViewClicked
 * through DebouncingOnClickListener. The two clickable views are kept so that unbind can detach
 * their listeners.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.ClearEditText;
import com.dormelix.user.widgets.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View viewRlBack;
    private View viewTvSearch;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or has
        // another type, so the layout must contain all six views.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mFlHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'mFlHistory'", TagFlowLayout.class);
        target.mFlHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'mFlHot'", TagFlowLayout.class);
        target.mScrollSearch = Utils.findRequiredViewAsType(source, R.id.scroll_search, "field 'mScrollSearch'", ScrollView.class);
        target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mLlTop = null;
        target.mFlHistory = null;
        target.mFlHot = null;
        target.mScrollSearch = null;
        target.mLlHistory = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
