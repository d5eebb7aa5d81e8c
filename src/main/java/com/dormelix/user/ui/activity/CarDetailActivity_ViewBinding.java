/*
 * Connects the views of CarDetailActivity's layout to its fields and routes eight of them to a
 * single click handler, the activity's onViewClicked(View). Each view is found by id under a root
 * view and cast to the field's type. A clickable view is fetched once, cast, stored in a private
 * field here and given a debouncing listener. unbind reverses this: it nulls every activity field,
 * then removes each stored listener and drops the stored view.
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
import com.dormelix.user.widgets.MyListView;
import com.dormelix.user.widgets.MyScrollView;
import com.dormelix.user.widgets.MyWebView;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  /**
   * Each of these eight views carries a listener that points back to the activity, so unbind needs
   * them to detach it; views with no listener are not stored.
   */
  private View viewTvConfig;
  private View viewImgStoreMore;
  private View viewLlCollect;
  private View viewTvQuesting;
  private View viewTvTryDrive;
  private View viewTvOrderCar;
  private View viewRlBack;
  private View viewRlShare;

  /**
   * Searches from the window's decor view, so any id in the whole activity layout can be found.
   */
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, assigned to the activity field and to the
    // matching view field here, then given its listener.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.carAudi = Utils.findRequiredViewAsType(source, R.id.car_audi, "field 'carAudi'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_config, "field 'tvConfig' and method 'onViewClicked'");
    target.tvConfig = Utils.castView(view, R.id.tv_config, "field 'tvConfig'", TextView.class);
    viewTvConfig = view;
    // Each clickable view gets its own listener instance, but every one of them calls the same
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the shared handler can tell which of the eight views fired.
        target.onViewClicked(p0);
      }
    });
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvQuickTime = Utils.findRequiredViewAsType(source, R.id.tv_quick_time, "field 'tvQuickTime'", TextView.class);
    target.tvRateTime = Utils.findRequiredViewAsType(source, R.id.tv_rate_time, "field 'tvRateTime'", TextView.class);
    target.myListview = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListview'", MyListView.class);
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_store_more, "field 'imgStoreMore' and method 'onViewClicked'");
    target.imgStoreMore = Utils.castView(view, R.id.img_store_more, "field 'imgStoreMore'", ImageView.class);
    viewImgStoreMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", MyWebView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_questing, "field 'tvQuesting' and method 'onViewClicked'");
    target.tvQuesting = Utils.castView(view, R.id.tv_questing, "field 'tvQuesting'", TextView.class);
    viewTvQuesting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_drive, "field 'tvTryDrive' and method 'onViewClicked'");
    target.tvTryDrive = Utils.castView(view, R.id.tv_try_drive, "field 'tvTryDrive'", TextView.class);
    viewTvTryDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_car, "field 'tvOrderCar' and method 'onViewClicked'");
    target.tvOrderCar = Utils.castView(view, R.id.tv_order_car, "field 'tvOrderCar'", TextView.class);
    viewTvOrderCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mllType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mllType'", LinearLayout.class);
    // rl_back and rl_share have no activity field; they are bound only for their clicks, so the
    // view reference is kept here and nowhere else.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once per binding. It clears the activity's view fields first, then the listeners
   * on the stored views.
   */
  @Override
  public void unbind() {
    CarDetailActivity target = this.target;
    // A second call throws here, before any field is touched, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's hold on the view tree once unbinding is done.
    target.imgBack = null;
    target.imgShare = null;
    target.mBanner = null;
    target.carAudi = null;
    target.carType = null;
    target.carPrice = null;
    target.tvConfig = null;
    target.tvBattery = null;
    target.tvDistance = null;
    target.tvQuickTime = null;
    target.tvRateTime = null;
    target.myListview = null;
    target.imgStore = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStoreDistance = null;
    target.imgStoreMore = null;
    target.webDetail = null;
    target.scroll = null;
    target.llCollect = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.tvQuesting = null;
    target.tvTryDrive = null;
    target.tvOrderCar = null;
    target.mRlTitleBar = null;
    target.mllType = null;

    // Detaching each listener removes the view's reference to the activity through the anonymous
    // listener class, and then the stored reference is nulled as well.
    viewTvConfig.setOnClickListener(null);
    viewTvConfig = null;
    viewImgStoreMore.setOnClickListener(null);
    viewImgStoreMore = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewTvQuesting.setOnClickListener(null);
    viewTvQuesting = null;
    viewTvTryDrive.setOnClickListener(null);
    viewTvTryDrive = null;
    viewTvOrderCar.setOnClickListener(null);
    viewTvOrderCar = null;
    // The two views without activity fields are released here too, so none of the eight views
    // passes clicks to onViewClicked after unbind.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
  }
}
