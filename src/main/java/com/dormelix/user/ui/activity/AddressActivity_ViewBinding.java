/*
 * Binds the address screen's views from a root view into the activity's fields and wires two of
 * them to its click handler. Construction does all the lookups, and unbind later reverses them.
 * ivLeft and tvTitleRight both forward clicks to the same onViewClicked, so that method must tell
 * them apart by view id. Unbind may be called only once.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Kept so that unbind can detach the listener, because the activity's own field has been nulled
   * by then.
   */
  private View ivLeftView;

  private View tvTitleRightView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's own layout.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the id is missing, so a layout without
    // iv_left fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener swallows repeat taps that arrive while a click is still being
    // delivered, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.Recycle_View, "field 'mRecycleView'", RecyclerView.class);
    target.imgRightRight = Utils.findRequiredViewAsType(source, R.id.img_right_right, "field 'imgRightRight'", ImageView.class);
    target.imgRightLeft = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'imgRightLeft'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.mRecycleView = null;
    target.imgRightRight = null;
    target.imgRightLeft = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views' anonymous classes from holding the activity once
    // bindings are cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
