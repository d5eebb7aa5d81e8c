/*
 * Wires MineFragment to the views of its inflated layout. The constructor looks up each view by id
 * in source and assigns four of them to fields on the fragment. It gives eleven views a click
 * listener, and every one of those listeners forwards to target.onViewClicked. Each clickable view
 * is also kept in a field of its own, so that unbind can remove its listener later. unbind is
 * meant to run once after construction: it clears the fragment's fields and the listeners, and a
 * second call throws.
 */
package com.dormelix.user.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind uses its
   * null value to detect a second call.
   */
  private MineFragment target;

  /**
   * The clickable views are held here as well because most of them have no field on the fragment,
   * and unbind needs each one to remove its listener.
   */
  private View llInfoView;

  private View tvCollectionView;

  private View tvFootprintView;

  private View tvCouponView;

  private View tvServiceOrderView;

  private View tvAdvanceOrderView;

  private View tvTestDriveOrderView;

  private View tvRedEnvelopeView;

  private View tvFriendView;

  private View tvAddressView;

  private View tvSettingView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'mLlInfo' and method 'onViewClicked'");
    // castView fails, naming mLlInfo, if the view found is not a LinearLayout.
    target.mLlInfo = Utils.castView(view, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    llInfoView = view;
    // The debouncing listener ignores a rapid repeat click. Every listener passes the clicked view
    // itself to the one shared onViewClicked, so that handler has only p0 to tell which view was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image and the two text views are bound by type only, with no listener, so this
    // class keeps no reference to them.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // From here on each view only gets a click listener and a saved reference; none is assigned to
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_footprint, "method 'onViewClicked'");
    tvFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_order, "method 'onViewClicked'");
    tvServiceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advance_order, "method 'onViewClicked'");
    tvAdvanceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_drive_order, "method 'onViewClicked'");
    tvTestDriveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_envelope, "method 'onViewClicked'");
    tvRedEnvelopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onViewClicked'");
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local so its fields can still be cleared after this.target is
    // nulled.
    MineFragment target = this.target;
    // A second unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlInfo = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvAccount = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding on to the fragment.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvFootprintView.setOnClickListener(null);
    tvFootprintView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvServiceOrderView.setOnClickListener(null);
    tvServiceOrderView = null;
    tvAdvanceOrderView.setOnClickListener(null);
    tvAdvanceOrderView = null;
    tvTestDriveOrderView.setOnClickListener(null);
    tvTestDriveOrderView = null;
    tvRedEnvelopeView.setOnClickListener(null);
    tvRedEnvelopeView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
