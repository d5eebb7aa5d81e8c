/*
 * Binds the web view and the title bar of CarConfigWebActivity's layout to its fields and clears
 * them on unbind. No click listeners are set, so unbind only nulls these two fields.
 */
package com.dormelix.user.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.h5.X5WebView;
import com.dormelix.user.widgets.TitleBar;

public class CarConfigWebActivity_ViewBinding implements Unbinder {
  private CarConfigWebActivity target;

  public CarConfigWebActivity_ViewBinding(CarConfigWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarConfigWebActivity_ViewBinding(CarConfigWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // a different type.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWeb'", X5WebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    CarConfigWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.mTitleBar = null;
  }
}
