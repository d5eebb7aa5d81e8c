/*
 * Fills MedicalCenterActivity's annotated view fields from its layout and clears them again on
 * unbind. The constructor only does typed lookups and attaches no listeners, so unbind has nothing
 * to detach. unbind just marks the binding released and nulls each field, and a second call
 * throws.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class MedicalCenterActivity_ViewBinding implements Unbinder {
  private MedicalCenterActivity target;

  /**
   * Looks up views under the decor view, so the activity's content view must be set first.
   */
  public MedicalCenterActivity_ViewBinding(MedicalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalCenterActivity_ViewBinding(MedicalCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all nine ids with matching types.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.imgRightRight = Utils.findRequiredViewAsType(source, R.id.img_right_right, "field 'imgRightRight'", ImageView.class);
    target.imgRightLeft = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'imgRightLeft'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.Recycle_View, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    MedicalCenterActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.imgRightRight = null;
    target.imgRightLeft = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
