/*
 * Binds the list's RecyclerView and refresh layout into LecturerActivity's fields by view id. The
 * constructor fails if either view is missing or has the wrong type, and unbind nulls both fields
 * again.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class LecturerActivity_ViewBinding implements Unbinder {
  private LecturerActivity target;

  public LecturerActivity_ViewBinding(LecturerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LecturerActivity_ViewBinding(LecturerActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.v_refresh, "field 'mRefresh'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    LecturerActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
