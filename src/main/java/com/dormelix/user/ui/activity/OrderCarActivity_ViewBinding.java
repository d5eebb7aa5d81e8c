/*
 * Binds the car-booking screen to OrderCarActivity. The screen has the car image, name and style;
 * drive time and store; name and phone inputs; discount and red-packet rows; three money
 * TextViews; a protocol CheckBox; a confirm button; and the title bar. Five views take clicks, and
 * all go to onViewClicked(View): drive time, discount, confirm, the protocol checkbox and the back
 * icon. Lookups are required, so a missing or wrongly typed view stops construction with an
 * exception. unbind then clears the 23 fields and five listeners, once only.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class OrderCarActivity_ViewBinding implements Unbinder {
  private OrderCarActivity target;

  /**
   * Click-bound views are kept here for unbind, one private field per listener attached in the
   * constructor.
   */
  private View tvDriveTimeView;

  private View tvDiscountView;

  private View tvConfirmView;

  private View cbProtocolView;

  private View ivLeftView;

  public OrderCarActivity_ViewBinding(OrderCarActivity target) {
    // Delegates with the decor view as root, which needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCarActivity_ViewBinding(final OrderCarActivity target, View source) {
    this.target = target;

    View view;
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    // tvDriveTime is both a field and a click target. One lookup serves both, and castView checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_drive_time, "field 'tvDriveTime' and method 'onViewClicked'");
    target.tvDriveTime = Utils.castView(view, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
    tvDriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.imgRightRight = Utils.findRequiredViewAsType(source, R.id.img_right_right, "field 'imgRightRight'", ImageView.class);
    target.imgRightLeft = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'imgRightLeft'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The discount row also routes to the shared handler, so the activity must tell it apart from
    // the other four by the passed view.
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    tvDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CheckBox's performClick toggles the box before calling the click listener. The shared
    // handler therefore sees the new checked state of cbProtocol.
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onViewClicked'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    cbProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayoutRedPacket = Utils.findRequiredViewAsType(source, R.id.llayout_red_packet, "field 'llayoutRedPacket'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    // The back action is bound on iv_left. The rl_title_left container bound just above is a plain
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.imgCarActivity = Utils.findRequiredViewAsType(source, R.id.img_car_activity, "field 'imgCarActivity'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy serves the nulling below, while the cleared field makes a repeat call throw.
    this.target = null;

    target.imgCar = null;
    target.tvCarName = null;
    target.tvStyle = null;
    target.tvDriveTime = null;
    target.tvStore = null;
    target.imgRightRight = null;
    target.imgRightLeft = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDiscount = null;
    target.tvRedPacket = null;
    target.tvOrderMoney = null;
    target.tvDiscountMoney = null;
    target.tvPayMoney = null;
    target.tvConfirm = null;
    target.cbProtocol = null;
    target.llayoutRedPacket = null;
    target.toolbar = null;
    target.rlTitleLeft = null;
    target.ivLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.imgCarActivity = null;

    // Five listeners are removed to match the five private fields, since each one captured the
    // activity.
    tvDriveTimeView.setOnClickListener(null);
    tvDriveTimeView = null;
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    cbProtocolView.setOnClickListener(null);
    cbProtocolView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
