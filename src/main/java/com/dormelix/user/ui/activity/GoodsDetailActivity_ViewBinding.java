/*
 * Binds the goods detail screen's views to fields of GoodsDetailActivity and routes clicks on five
 * views to its onViewClicked(View) handler. The constructor finds each view under source by id and
 * stores it in the matching field of target. The five clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners. unbind sets every bound field
 * back to null and can run only once, because a second call finds target already null and throws.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dormelix.user.R;
import com.dormelix.user.widgets.MyScrollView;
import com.dormelix.user.widgets.MyWebView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings have already been cleared.
   */
  private GoodsDetailActivity target;

  /**
   * The ll_collect view, kept only so unbind can detach its click listener.
   */
  private View view7f080118;

  /**
   * The tv_add view, kept for the same reason.
   */
  private View view7f08022a;

  /**
   * The tv_pay view, kept for the same reason.
   */
  private View view7f0802b2;

  /**
   * The rl_back view, which has no field on target and is bound only for clicks.
   */
  private View view7f0801b7;

  /**
   * The rl_share view, which is also bound only for clicks.
   */
  private View view7f0801c1;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is looked up under; the quoted description strings only feed
   * the error message thrown when a view is missing or has the wrong type.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsMarketPrice, "field 'tvGoodsMarketPrice'", TextView.class);
    target.tvGoodsSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsSaleNum, "field 'tvGoodsSaleNum'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", MyWebView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // The view is found once and then cast, so the field and the click listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view7f080118 = view;
    // DebouncingOnClickListener filters out rapid repeat taps; all five listeners call the same
    // onViewClicked(View), which has to tell the sources apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvQuesting = Utils.findRequiredViewAsType(source, R.id.tv_questing, "field 'tvQuesting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f08022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mRlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'mRlUser'", RelativeLayout.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mTvPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_price, "field 'mTvPurchasePrice'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    target.mTvIngotPrice = Utils.findRequiredViewAsType(source, R.id.tv_ingot_price, "field 'mTvIngotPrice'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
    // rl_back and rl_share only forward clicks, so target has no fields for them to set or clear.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a repeated call hits the check and
    // throws instead of running twice.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer references any view of the unbound
    // hierarchy.
    target.mBanner = null;
    target.tvGoodsPrice = null;
    target.tvGoodsMarketPrice = null;
    target.tvGoodsSaleNum = null;
    target.tvGoodsName = null;
    target.tvDescribe = null;
    target.tvAddress = null;
    target.webDetail = null;
    target.scroll = null;
    target.imgBack = null;
    target.imgShare = null;
    target.llCollect = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.tvQuesting = null;
    target.tvAdd = null;
    target.tvPay = null;
    target.mRlTop = null;
    target.mRlUser = null;
    target.mLlCompany = null;
    target.mTvPurchasePrice = null;
    target.mTvSaleNum = null;
    target.mTvIngotPrice = null;
    target.mTvMarketPrice = null;

    // Removing each listener drops the anonymous class that captured target, and nulling the field
    // releases the view itself.
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f08022a.setOnClickListener(null);
    view7f08022a = null;
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
  }
}
