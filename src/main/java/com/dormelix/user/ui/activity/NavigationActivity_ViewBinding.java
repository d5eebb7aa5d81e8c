/*
 * Binds the navigation screen to NavigationActivity. The screen has a MapView, a service block and
 * a center block with names, phone and address, and three action TextViews: service navigation,
 * center navigation and call phone. The three actions exist only as click targets. The activity
 * gets no field for them and receives them through onViewClicked(View). unbind clears the eight
 * fields, detaches the three listeners, and throws if called again.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dormelix.user.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  /**
   * This is the only reference to tv_service_nav, and unbind needs it to remove the listener
   * because the activity holds none.
   */
  private View tvServiceNavView;

  private View tvCenterNavView;

  private View tvCallPhoneView;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Uses the decor view as root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // The cast fails if the view with id map is not this MapView class.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mImgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'mImgCenter'", ImageView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    target.mTvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'mTvCenterName'", TextView.class);
    // The description names only the method, so a missing id gives an error that mentions
    // onViewClicked rather than a field.
    view = Utils.findRequiredView(source, R.id.tv_service_nav, "method 'onViewClicked'");
    tvServiceNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_nav, "method 'onViewClicked'");
    tvCenterNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mImgCenter = null;
    target.mTvServiceName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLlService = null;
    target.mLlCenter = null;
    target.mTvCenterName = null;

    // Removing each listener drops its captured reference to the activity along with the view.
    tvServiceNavView.setOnClickListener(null);
    tvServiceNavView = null;
    tvCenterNavView.setOnClickListener(null);
    tvCenterNavView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
  }
}
