/*
 * Binds the list and refresh layout of RedWithdrawRecordActivity into its fields and clears them
 * again on unbind; it attaches no click handlers.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class RedWithdrawRecordActivity_ViewBinding implements Unbinder {
  private RedWithdrawRecordActivity target;

  public RedWithdrawRecordActivity_ViewBinding(RedWithdrawRecordActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RedWithdrawRecordActivity_ViewBinding(RedWithdrawRecordActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.v_refresh, "field 'mRefresh'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    RedWithdrawRecordActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
