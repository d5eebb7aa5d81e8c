/*
 * Connects CarTestDriveOrderDetailActivity to its layout. The constructor looks up each annotated
 * view in the source tree, casts it to the field's type and stores it on the activity. It also
 * wires the navigation and cancel views to onViewClicked through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.TitleBar;

public class CarTestDriveOrderDetailActivity_ViewBinding implements Unbinder {
  private CarTestDriveOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewNavigation;

  private View viewCancel;

  public CarTestDriveOrderDetailActivity_ViewBinding(CarTestDriveOrderDetailActivity target) {
    // Without an explicit source, the activity's window decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarTestDriveOrderDetailActivity_ViewBinding(final CarTestDriveOrderDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with a message naming the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPersion = Utils.findRequiredViewAsType(source, R.id.tv_persion, "field 'mTvPersion'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    View view;
    // tv_navigation both fills a field and takes clicks, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'mTvNavigation' and method 'onViewClicked'");
    target.mTvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'mTvNavigation'", TextView.class);
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'mRlCancel'", RelativeLayout.class);
    // tv_cancel only takes clicks and has no field; both listeners call the same onViewClicked,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarTestDriveOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvOrderNo = null;
    target.mTvType = null;
    target.mTvService = null;
    target.mImgCar = null;
    target.mTvCarName = null;
    target.mTvCarType = null;
    target.mTvTime = null;
    target.mTvPersion = null;
    target.mTvPhone = null;
    target.mTvNavigation = null;
    target.mRlCancel = null;

    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
