/*
 * Binds FinancialActivity's web view, title bar and status-bar spacer with Butter Knife, from the
 * decor view unless a root is passed. The first two lookups are typed, and the spacer is taken as
 * a plain View. A missing id fails at bind time. unbind nulls all three fields once and throws if
 * called again.
 */
package com.dormelix.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.h5.X5WebView;
import com.dormelix.user.widgets.TitleBar;

public class FinancialActivity_ViewBinding implements Unbinder {
  private FinancialActivity target;

  @UiThread
  public FinancialActivity_ViewBinding(FinancialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialActivity_ViewBinding(FinancialActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", X5WebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTitleTop = Utils.findRequiredView(source, R.id.title_top, "field 'mTitleTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleBar = null;
    target.mTitleTop = null;
  }
}
