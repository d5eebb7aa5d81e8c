/*
 * Assigns the activity's two bound fields from the views with ids wv_content and titlebar,
 * searching the decor view when only the activity is given. unbind clears both fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.dormelix.user.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.NewsWebView;
import com.dormelix.user.widgets.TitleBar;

public class NewsDetailWebActivity_ViewBinding implements Unbinder {
  private NewsDetailWebActivity target;

  public NewsDetailWebActivity_ViewBinding(NewsDetailWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailWebActivity_ViewBinding(NewsDetailWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", NewsWebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    NewsDetailWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleBar = null;
  }
}
