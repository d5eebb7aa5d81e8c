/*
 * Connects MyRedEnvelopeActivity's toolbar, balance text, list and refresh layout, and sends
 * clicks on three more views to onViewClicked. That method tells the three apart by view id. Those
 * three views have no field on the activity, so only this object holds them, and unbind uses those
 * references to remove their listeners.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class MyRedEnvelopeActivity_ViewBinding implements Unbinder {
  private MyRedEnvelopeActivity target;

  private View view7f09012b;

  private View view7f0904e2;

  private View view7f0904eb;

  public MyRedEnvelopeActivity_ViewBinding(MyRedEnvelopeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRedEnvelopeActivity_ViewBinding(final MyRedEnvelopeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this call throw, so the layout must contain every
    // bound id.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
    // This view is looked up only to attach the click handler, which is why the error description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.rl_title_left, "method 'onViewClicked'");
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyRedEnvelopeActivity target = this.target;
    // After the first unbind, target is null and any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvMoney = null;
    target.mRvList = null;
    target.mRefreshLayout = null;

    // Detaching these listeners stops them from calling into the activity after unbind.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
  }
}
