/*
 * Binds ExperienceCenterDetailActivity's car list and refresh layout with Butter Knife, searching
 * the window's decor view unless a root is given. Both lookups are required and typed, so a
 * missing id or a wrong view class fails at bind time. unbind nulls both fields once.
 */
package com.dormelix.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class ExperienceCenterDetailActivity_ViewBinding implements Unbinder {
  private ExperienceCenterDetailActivity target;

  @UiThread
  public ExperienceCenterDetailActivity_ViewBinding(ExperienceCenterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceCenterDetailActivity_ViewBinding(ExperienceCenterDetailActivity target,
      View source) {
    this.target = target;

    target.mRvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'mRvCar'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceCenterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.mRvCar = null;
    target.mRefreshLayout = null;
  }
}
