/*
 * Connects TryDriveActivity's nine view fields and three click targets to the inflated layout, and
 * detaches them on unbind. tv_drive_time is both a field and a click target, so it is found once,
 * cast to TextView for the field, and given the listener. Clicks on tv_drive_time, iv_left and
 * tv_confirm all go to onViewClicked, which tells them apart by id.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class TryDriveActivity_ViewBinding implements Unbinder {
  private TryDriveActivity target;

  private View tvDriveTimeView;

  private View ivLeftView;

  private View tvConfirmView;

  public TryDriveActivity_ViewBinding(TryDriveActivity target) {
    // With no source given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TryDriveActivity_ViewBinding(final TryDriveActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // The description names both uses, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.tv_drive_time, "field 'tvDriveTime' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvDriveTime = Utils.castView(view, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
    tvDriveTimeView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled,
    // so one quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TryDriveActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitleMid = null;
    target.imgCar = null;
    target.tvCarName = null;
    target.tvStyle = null;
    target.tvStore = null;
    target.tvDriveTime = null;
    target.etName = null;
    target.etPhone = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // activity.
    tvDriveTimeView.setOnClickListener(null);
    tvDriveTimeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
