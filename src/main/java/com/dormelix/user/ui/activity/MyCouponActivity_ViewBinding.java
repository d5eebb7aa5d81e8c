/*
 * Connects MyCouponActivity's four tab TextViews, its RecyclerView and its RefreshLoadMoreLayout
 * to views found under a root view, and sends every tab click to the activity's single
 * onViewClicked handler. Each tab view is also kept in a field here so that unbind can detach its
 * listener after the activity's fields have been cleared. Construction and unbind must pair one to
 * one: unbind clears the target first, and a second call throws.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View view7f090401;

  private View view7f0904b3;

  private View view7f0904e0;

  private View view7f0904b5;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The decor view is used as the search root, so every lookup below succeeds only if the
    // activity's content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the id is absent or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    // This reference lets unbind remove the listener without going through the activity, whose
    // field unbind nulls first.
    view7f0904b3 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effective, "field 'mTvEffective' and method 'onViewClicked'");
    target.mTvEffective = Utils.castView(view, R.id.tv_effective, "field 'mTvEffective'", TextView.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'onViewClicked'");
    target.mTvUse = Utils.castView(view, R.id.tv_use, "field 'mTvUse'", TextView.class);
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire' and method 'onViewClicked'");
    target.mTvExpire = Utils.castView(view, R.id.tv_expire, "field 'mTvExpire'", TextView.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views get no click listener, so no extra reference to them is kept for unbind.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // Nulling target before anything else makes any later unbind call fail here instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mTvEffective = null;
    target.mTvUse = null;
    target.mTvExpire = null;
    target.mRvList = null;
    target.mRefreshLayout = null;

    // Listeners are removed through the stored references because the matching activity fields
    // were already set to null above.
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
  }
}
