/*
 * Binds the advance-order detail screen to CarAdvanceOrderDetailActivity. The screen shows status
 * and order number, a series of time rows each with its own LinearLayout container, store and car
 * info with a StarView rating, the money breakdown, the pickup person and phone, and an evaluation
 * area. Four views take clicks: the title-left wrapper and the bottom tvLeft, tvNavigation and
 * tvRight. All four go to onViewClicked(View), so the activity tells them apart by the view it
 * gets. Every other view is a plain field for the activity to fill in. Any id that is missing or
 * of the wrong class makes the constructor throw, and unbind nulls all 40 fields and the four
 * listeners once.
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

import com.dormelix.user.R;
import com.dormelix.user.widgets.StarView;

public class CarAdvanceOrderDetailActivity_ViewBinding implements Unbinder {
  private CarAdvanceOrderDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener. The activity sees the same view through
   * rlTitleLeft.
   */
  private View rlTitleLeftView;

  private View tvLeftView;

  private View tvNavigationView;

  private View tvRightView;

  public CarAdvanceOrderDetailActivity_ViewBinding(CarAdvanceOrderDetailActivity target) {
    // Delegates with the window's decor view as lookup root. Calling this before the content view
    // is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CarAdvanceOrderDetailActivity_ViewBinding(final CarAdvanceOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Here ivLeft is a plain field and the click goes to its rl_title_left container. This is the
    // reverse of the order-list binding, which puts the click on iv_left.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_left, "field 'rlTitleLeft' and method 'onViewClicked'");
    target.rlTitleLeft = Utils.castView(view, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    rlTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
    target.tvCrateTime = Utils.findRequiredViewAsType(source, R.id.tv_crate_time, "field 'tvCrateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvTestCarTime = Utils.findRequiredViewAsType(source, R.id.tv_test_car_time, "field 'tvTestCarTime'", TextView.class);
    // viewBg and viewEvaluate are taken as bare View with no class check, so the layout may use
    // any view type for them.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // castView fails with an IllegalStateException if the star id holds anything other than a
    // StarView.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", StarView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvCarDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_discount_money, "field 'tvCarDiscountMoney'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tvGetCarPeople = Utils.findRequiredViewAsType(source, R.id.tv_get_car_people, "field 'tvGetCarPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSalt = Utils.findRequiredViewAsType(source, R.id.tv_salt, "field 'tvSalt'", TextView.class);
    target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
    // The three bottom actions share one handler, and only p0 tells which one fired, so their ids
    // must stay distinct in the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debounced listener ignores taps that land before the previous click's reset has run, so
    // a quick double tap on an action fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgActivityCar = Utils.findRequiredViewAsType(source, R.id.img_activity_car, "field 'imgActivityCar'", ImageView.class);
    target.tvRedPacketMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'", TextView.class);
    target.imgRightRight = Utils.findRequiredViewAsType(source, R.id.img_right_right, "field 'imgRightRight'", ImageView.class);
    target.imgRightLeft = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'imgRightLeft'", ImageView.class);
    // These row containers are bound separately from the TextViews inside them. The activity can
    // therefore change a whole row's visibility, not just its text.
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llTestCarTime = Utils.findRequiredViewAsType(source, R.id.ll_test_car_time, "field 'llTestCarTime'", LinearLayout.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llCarDiscount = Utils.findRequiredViewAsType(source, R.id.ll_car_discount, "field 'llCarDiscount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarAdvanceOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no activity reference of its own; the local copy serves
    // the nulling below.
    this.target = null;

    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvTimeOne = null;
    target.tvCrateTime = null;
    target.tvPayTime = null;
    target.tvTestCarTime = null;
    target.viewBg = null;
    target.tvFinishTime = null;
    target.tvStoreName = null;
    target.imgCar = null;
    target.tvSign = null;
    target.tvType = null;
    target.mStar = null;
    target.tvOrderMoney = null;
    target.tvDiscountMoney = null;
    target.tvPayMoney = null;
    target.tvCarDiscountMoney = null;
    target.tvGetCarTime = null;
    target.tvGetCarPeople = null;
    target.tvPhone = null;
    target.tvSalt = null;
    target.viewEvaluate = null;
    target.tvLeft = null;
    target.tvNavigation = null;
    target.tvRight = null;
    target.imgActivityCar = null;
    target.tvRedPacketMoney = null;
    target.imgRightRight = null;
    target.imgRightLeft = null;
    target.llPayTime = null;
    target.llTestCarTime = null;
    target.llFinishTime = null;
    target.llEvaluate = null;
    target.llCarDiscount = null;

    // The activity's fields were nulled above. These private fields are now the only handles for
    // detaching the listeners, each of which captured the activity.
    rlTitleLeftView.setOnClickListener(null);
    rlTitleLeftView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
