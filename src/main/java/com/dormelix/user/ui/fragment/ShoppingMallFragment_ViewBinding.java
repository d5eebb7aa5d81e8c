/*
 * Wires ShoppingMallFragment to its layout with ButterKnife. The constructor looks up each view by
 * id under source, stores it in the fragment's fields, and gives six views click listeners that
 * all forward to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners; after that the fragment's view fields are null and a second unbind throws.
 */
package com.dormelix.user.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dormelix.user.R;
import com.dormelix.user.widgets.MyListView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as already cleared.
   */
  private ShoppingMallFragment target;

  /**
   * Views kept only so unbind can remove their click listeners; the four ll_* views have no field
   * in the fragment.
   */
  private View imgSearchView;
  private View tvShoppingCartView;
  private View llRecommendView;
  private View llAccessoriesView;
  private View llDecorationView;
  private View llClassificationView;

  public ShoppingMallFragment_ViewBinding(final ShoppingMallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and names the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // DebouncingOnClickListener drops a quick second tap before forwarding, so one tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each typed lookup also checks the view's class and throws on a mismatch, so the layout and
    // the field types must agree.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.Recycle_View, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onViewClicked'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mTvAccessories = Utils.findRequiredViewAsType(source, R.id.tv_accessories, "field 'mTvAccessories'", TextView.class);
    target.mTvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'mTvDecoration'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.imgAccessories = Utils.findRequiredViewAsType(source, R.id.img_accessories, "field 'imgAccessories'", ImageView.class);
    target.imgDecoration = Utils.findRequiredViewAsType(source, R.id.img_decoration, "field 'imgDecoration'", ImageView.class);
    target.myListview = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListview'", MyListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
    // The four ll_* views are bound for clicks only, matching the remaining ids in the fragment's
    // @OnClick list.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accessories, "method 'onViewClicked'");
    llAccessoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_decoration, "method 'onViewClicked'");
    llDecorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classification, "method 'onViewClicked'");
    llClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a repeat call throw IllegalStateException. The fields are nulled
   * so the fragment holds no views, and the listeners are removed so the views no longer reach the
   * fragment.
   */
  @Override
  public void unbind() {
    ShoppingMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.mRecycleView = null;
    target.tvShoppingCart = null;
    target.mLlTop = null;
    target.mTvRecommend = null;
    target.mTvAccessories = null;
    target.mTvDecoration = null;
    target.mBanner = null;
    target.imgRecommend = null;
    target.imgAccessories = null;
    target.imgDecoration = null;
    target.myListview = null;
    target.mRefreshLayout = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llAccessoriesView.setOnClickListener(null);
    llAccessoriesView = null;
    llDecorationView.setOnClickListener(null);
    llDecorationView = null;
    llClassificationView.setOnClickListener(null);
    llClassificationView = null;
  }
}
