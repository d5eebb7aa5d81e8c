/*
 * Binds CarMovableActivity's list and refresh layout fields by id, searching from the window's
 * decor view unless another root is given, and nulls both fields on unbind.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class CarMovableActivity_ViewBinding implements Unbinder {
  private CarMovableActivity target;

  public CarMovableActivity_ViewBinding(CarMovableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarMovableActivity_ViewBinding(CarMovableActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.v_refresh, "field 'mRefresh'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    CarMovableActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
