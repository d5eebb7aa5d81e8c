/*
 * Looks up the announcement list's RecyclerView and refresh layout by id under a root view and
 * stores them in the activity's fields. unbind nulls both fields, and only the first call
 * succeeds.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.v_refresh, "field 'mRefresh'", RefreshLoadMoreLayout.class);
  }

  /**
   * A second call throws because target is cleared on the first.
   */
  @Override
  public void unbind() {
    AnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
