/*
 * Wires GoodsClassificationActivity's views: it looks up the top bar and the type label by id. It
 * sends clicks on the back and search views to onViewClicked through debouncing listeners. unbind
 * reverses all of this and may run only once.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class GoodsClassificationActivity_ViewBinding implements Unbinder {
  private GoodsClassificationActivity target;

  private View rlBackView;

  private View llSearchView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public GoodsClassificationActivity_ViewBinding(GoodsClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsClassificationActivity_ViewBinding(final GoodsClassificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsClassificationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvType = null;

    // The clicked views are kept in fields only so their listeners can be removed here.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
