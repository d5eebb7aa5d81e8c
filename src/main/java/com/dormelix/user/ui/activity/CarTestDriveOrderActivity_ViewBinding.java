/*
 * Connects CarTestDriveOrderActivity's bound fields to views found by id under a root view, and
 * routes clicks on the four tab containers to its onViewClicked. The constructor fills the fields
 * and installs the listeners; unbind nulls the fields and removes the listeners again. It can be
 * unbound only once.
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

public class CarTestDriveOrderActivity_ViewBinding implements Unbinder {
  private CarTestDriveOrderActivity target;

  /**
   * The four clickable tab containers are kept so unbind can remove their listeners later.
   */
  private View view7f080107;

  private View view7f080130;

  private View view7f080144;

  private View view7f080148;

  public CarTestDriveOrderActivity_ViewBinding(CarTestDriveOrderActivity target) {
    // The activity overload uses the window's decor view as the root, so every bound id must exist
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CarTestDriveOrderActivity_ViewBinding(final CarTestDriveOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method description when the id is missing from
    // the layout, instead of leaving the field null.
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mLineAll = Utils.findRequiredView(source, R.id.line_all, "field 'mLineAll'");
    target.mTvMissOrder = Utils.findRequiredViewAsType(source, R.id.tv_miss_order, "field 'mTvMissOrder'", TextView.class);
    target.mLineMissOrder = Utils.findRequiredView(source, R.id.line_miss_order, "field 'mLineMissOrder'");
    target.mTvReceiveOrder = Utils.findRequiredViewAsType(source, R.id.tv_receive_order, "field 'mTvReceiveOrder'", TextView.class);
    target.mLineReceiveOrder = Utils.findRequiredView(source, R.id.line_receive_order, "field 'mLineReceiveOrder'");
    target.mTvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'mTvReject'", TextView.class);
    target.mLineReject = Utils.findRequiredView(source, R.id.line_reject, "field 'mLineReject'");
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    view7f080107 = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly before
    // passing the view to onViewClicked, which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_miss_order, "method 'onViewClicked'");
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_order, "method 'onViewClicked'");
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reject, "method 'onViewClicked'");
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarTestDriveOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mLineAll = null;
    target.mTvMissOrder = null;
    target.mLineMissOrder = null;
    target.mTvReceiveOrder = null;
    target.mLineReceiveOrder = null;
    target.mTvReject = null;
    target.mLineReject = null;
    target.mRvList = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the tab views no longer hold references back to the activity.
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
  }
}
