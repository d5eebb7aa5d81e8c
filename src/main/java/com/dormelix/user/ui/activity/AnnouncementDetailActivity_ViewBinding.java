/*
 * Looks up the detail screen's title text, time text and web view by id under a root view and
 * stores them in the activity's fields. unbind nulls the three fields and throws if it is called
 * again after the first time.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.MyWebView;

public class AnnouncementDetailActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailActivity target;

  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    AnnouncementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mWebView = null;
  }
}
