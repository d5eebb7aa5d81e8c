/*
 * Binds the tab layout and the content pager to HotNewsActivity fields, then clears both in
 * unbind, which may run only once.
 */
package com.dormelix.user.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.FixedViewPage;

public class HotNewsActivity_ViewBinding implements Unbinder {
  private HotNewsActivity target;

  public HotNewsActivity_ViewBinding(HotNewsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public HotNewsActivity_ViewBinding(HotNewsActivity target, View source) {
    this.target = target;

    target.mTabNewLayout = Utils.findRequiredViewAsType(source, R.id.tab_new_layout, "field 'mTabNewLayout'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", FixedViewPage.class);
  }

  @Override
  public void unbind() {
    HotNewsActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabNewLayout = null;
    target.mVpContent = null;
  }
}
