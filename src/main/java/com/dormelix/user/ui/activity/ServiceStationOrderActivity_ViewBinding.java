/*
 * Wires ServiceStationOrderActivity's view fields to its layout and sends taps on seven widgets to
 * the activity's single onViewClicked method. The constructor finds each widget by id under the
 * root view, casts it to the field's type and stores it on the activity. The left icon and six
 * LinearLayouts also get debouncing click listeners, and their views are kept in this class. Each
 * of the six layouts is bound together with a TextView and an untyped View of matching name.
 * unbind may run once; it nulls every field it set and detaches all seven listeners.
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

public class ServiceStationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private ServiceStationOrderActivity target;

  /**
   * These seven references outlive the clearing of the activity's fields in unbind, which still
   * needs them to remove the click listeners.
   */
  private View viewIvLeft;

  private View viewLlAll;

  private View viewLlNoPay;

  private View viewLlPay;

  private View viewLlValidate;

  private View viewLlFinish;

  private View viewLlReturn;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the first
   * lookup throws.
   */
  public ServiceStationOrderActivity_ViewBinding(ServiceStationOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing id or mismatched type throws IllegalStateException
   * naming the field, leaving the remaining fields unset; so the RecyclerView and refresh layout
   * at the end are bound only when all earlier widgets exist.
   */
  public ServiceStationOrderActivity_ViewBinding(final ServiceStationOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_left is taken as a raw View so one object can be cast into ivLeft, kept for unbind and
    // given a listener; the same three steps repeat for each ll_ layout below.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Every listener here calls the same onViewClicked with the tapped view, so the activity tells
    // the seven sources apart only by that view; the debouncing base drops a tap that follows
    // another debounced tap before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.imgRightRight = Utils.findRequiredViewAsType(source, R.id.img_right_right, "field 'imgRightRight'", ImageView.class);
    target.imgRightLeft = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'imgRightLeft'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // view_all is stored as a plain View with no cast, so a widget of any type with that id is
    // accepted; the same holds for the other view_ fields.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
    target.viewNoPay = Utils.findRequiredView(source, R.id.view_no_pay, "field 'viewNoPay'");
    view = Utils.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay' and method 'onViewClicked'");
    target.llNoPay = Utils.castView(view, R.id.ll_no_pay, "field 'llNoPay'", LinearLayout.class);
    viewLlNoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvValidate = Utils.findRequiredViewAsType(source, R.id.tv_validate, "field 'tvValidate'", TextView.class);
    target.viewValidate = Utils.findRequiredView(source, R.id.view_validate, "field 'viewValidate'");
    view = Utils.findRequiredView(source, R.id.ll_validate, "field 'llValidate' and method 'onViewClicked'");
    target.llValidate = Utils.castView(view, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
    viewLlValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.viewFinish = Utils.findRequiredView(source, R.id.view_finish, "field 'viewFinish'");
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    viewLlReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mRvOrder must be the support-library RecyclerView and mRefreshLayout the app's
    // RefreshLoadMoreLayout; a layout that uses another class for either id fails the cast here.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a second call throws
    // rather than touching the activity again.
    ServiceStationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, including the seven clickable widgets, so
    // activity code running after unbind sees null for all of them.
    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.imgRightRight = null;
    target.imgRightLeft = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.tvAll = null;
    target.viewAll = null;
    target.llAll = null;
    target.tvNoPay = null;
    target.viewNoPay = null;
    target.llNoPay = null;
    target.tvPay = null;
    target.viewPay = null;
    target.llPay = null;
    target.tvValidate = null;
    target.viewValidate = null;
    target.llValidate = null;
    target.tvFinish = null;
    target.viewFinish = null;
    target.llFinish = null;
    target.tvReturn = null;
    target.viewReturn = null;
    target.llReturn = null;
    target.mRvOrder = null;
    target.llOrder = null;
    target.mRefreshLayout = null;

    // Listeners are removed through the kept references because target's copies are already null;
    // each anonymous listener captures target, so one left attached would keep the activity
    // reachable from its view.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlNoPay.setOnClickListener(null);
    viewLlNoPay = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewLlValidate.setOnClickListener(null);
    viewLlValidate = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
    viewLlReturn.setOnClickListener(null);
    viewLlReturn = null;
  }
}
