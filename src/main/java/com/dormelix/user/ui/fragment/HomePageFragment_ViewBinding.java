/*
 * Binds the home page fragment's views and click handlers. The constructor looks up each required
 * view in source and stores it on the target fragment. It then routes taps on the search text and
 * the message row to target.onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and both listeners, and it may be called only once.
 */
package com.dormelix.user.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.MainRefreshLoadMoreLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private HomePageFragment target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view7f0802e5;

  private View view7f0801bb;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Every lookup is required; a missing id makes the lookup fail with the quoted field name in
    // its message.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mViewMsg = Utils.findRequiredView(source, R.id.view_msg, "field 'mViewMsg'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", MainRefreshLoadMoreLayout.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTvNeice = Utils.findRequiredViewAsType(source, R.id.tv_neice, "field 'mTvNeice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0802e5 = view;
    // The debouncing listener drops taps that come too close together, so one double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    view7f0801bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mViewMsg = null;
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mViewStatusBar = null;
    target.mTvNeice = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
  }
}
