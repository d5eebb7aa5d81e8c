/*
 * Fills the title text and grid fields of a RightContentAdapter.ViewHolder through ButterKnife's
 * required lookups, and clears them on unbind. A lookup fails with a message naming the field if
 * its view is missing or has another type.
 */
package com.dormelix.user.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class RightContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RightContentAdapter.ViewHolder target;

  public RightContentAdapter$ViewHolder_ViewBinding(RightContentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    RightContentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gridView = null;
  }
}
