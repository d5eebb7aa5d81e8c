/*
 * Connects RecommendActivity's annotated fields and click handler to the views under a given root.
 * Each view is looked up by id, checked against the field's type and stored in the activity. The
 * five clickable views get a listener that forwards to onViewClicked, and each of those views is
 * also kept here so unbind can detach it. unbind clears the activity's fields and these listeners,
 * and may run only once.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  private View ivLeftView;

  private View tvZongheView;

  private View tvSaleView;

  private View tvPriceView;

  private View viewBgView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set.
   */
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and the method when the id is not in
    // the layout; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onViewClicked'");
    target.tvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    tvZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    tvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg' and method 'onViewClicked'");
    // mViewBg is a plain View field, so no cast is needed.
    target.mViewBg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.tvZonghe = null;
    target.tvSale = null;
    target.tvPrice = null;
    target.mRvGoods = null;
    target.mViewBg = null;
    target.mRvFilter = null;
    target.rlSelect = null;
    target.mRefreshLayout = null;

    // Removing the listeners means the views no longer hold a reference back to the activity after
    // unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvZongheView.setOnClickListener(null);
    tvZongheView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}
