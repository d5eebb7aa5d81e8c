/*
 * Binds the order-list screen to CarAdvanceOrderActivity. The screen has a title bar, a
 * RefreshLoadMoreLayout holding a RecyclerView, and a strip of six filter tabs. Each tab has a
 * label TextView and an indicator View. The back icon and the six tab containers all send clicks
 * to one onViewClicked(View), so the activity must work out from the view which tab or action was
 * hit. Every lookup is required, so a layout that lacks any of these ids makes construction throw.
 * unbind clears each field and listener, and a second call throws.
 */
package com.dormelix.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class CarAdvanceOrderActivity_ViewBinding implements Unbinder {
  private CarAdvanceOrderActivity target;

  /**
   * Only views that got a click listener are kept in private fields like this one. The rest are
   * reachable only through the activity's fields.
   */
  private View ivLeftView;

  private View llAllView;

  private View llNoPayView;

  private View llPayView;

  private View llValidateView;

  private View llFinishView;

  private View llReturnView;

  public CarAdvanceOrderActivity_ViewBinding(CarAdvanceOrderActivity target) {
    // With the decor view as root, the lookups search the whole window, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CarAdvanceOrderActivity_ViewBinding(final CarAdvanceOrderActivity target, View source) {
    this.target = target;

    View view;
    // The click is attached to iv_left itself, not to the rl_title_left wrapper, which is bound
    // below as a plain field with no listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // A required lookup throws IllegalStateException when the id is absent. It also throws when
    // the view is not of the requested class, for example if refreshLayout were some other layout
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.imgRightLeft = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'imgRightLeft'", ImageView.class);
    target.imgRightRight = Utils.findRequiredViewAsType(source, R.id.img_right_right, "field 'imgRightRight'", ImageView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    // Each of the six tab containers takes the same four steps: find, cast to LinearLayout, keep
    // the View for unbind, and attach a debounced listener. Adding a tab means repeating all four
    // steps and adding the matching two lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    // All six tabs share this handler and pass p0, the tapped container. Its id is the only way
    // the activity can tell the tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay' and method 'onViewClicked'");
    target.llNoPay = Utils.castView(view, R.id.ll_no_pay, "field 'llNoPay'", LinearLayout.class);
    llNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_validate, "field 'llValidate' and method 'onViewClicked'");
    target.llValidate = Utils.castView(view, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
    llValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // Indicator views are bound with findRequiredView and no cast, so any View subclass in the
    // layout is accepted.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
    target.viewNoPay = Utils.findRequiredView(source, R.id.view_no_pay, "field 'viewNoPay'");
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    target.tvValidate = Utils.findRequiredViewAsType(source, R.id.tv_validate, "field 'tvValidate'", TextView.class);
    target.viewValidate = Utils.findRequiredView(source, R.id.view_validate, "field 'viewValidate'");
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.viewFinish = Utils.findRequiredView(source, R.id.view_finish, "field 'viewFinish'");
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
  }

  @Override
  public void unbind() {
    CarAdvanceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied into a local and the field is cleared first. The nulling below works on the
    // local copy, and any repeat call hits the check above.
    this.target = null;

    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.toolbar = null;
    target.mRefreshLayout = null;
    target.mRvOrder = null;
    target.tvTitleRight = null;
    target.imgRightLeft = null;
    target.imgRightRight = null;
    target.llOrder = null;
    target.llAll = null;
    target.llNoPay = null;
    target.llPay = null;
    target.llValidate = null;
    target.llFinish = null;
    target.llReturn = null;
    target.tvAll = null;
    target.viewAll = null;
    target.tvNoPay = null;
    target.viewNoPay = null;
    target.tvPay = null;
    target.viewPay = null;
    target.tvValidate = null;
    target.viewValidate = null;
    target.tvFinish = null;
    target.viewFinish = null;
    target.tvReturn = null;
    target.viewReturn = null;

    // Each listener captured target, so it is removed before its view reference is dropped.
    // Otherwise the views could keep the finished activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llNoPayView.setOnClickListener(null);
    llNoPayView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    llValidateView.setOnClickListener(null);
    llValidateView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
