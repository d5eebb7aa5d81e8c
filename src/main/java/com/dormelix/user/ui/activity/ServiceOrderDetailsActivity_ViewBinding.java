/*
 * Wires ServiceOrderDetailsActivity's view fields to the widgets of its layout and sends taps on
 * the two bottom text buttons to the activity's onViewClicked. The constructor finds each widget
 * by resource id under the given root view, casts it to the field's type and stores it on the
 * activity. It also keeps the two clickable views in this class's own fields. unbind may run once,
 * after binding; it clears every field it set and detaches both click listeners.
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
import com.dormelix.user.widgets.MyListView;

public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ServiceOrderDetailsActivity target;

  /**
   * Kept apart from target.tvLeft so that unbind can still reach the view to remove its listener
   * after the activity's fields have been nulled.
   */
  private View viewTvLeft;

  private View viewTvRight;

  /**
   * Searches the activity's window decor view, so the widgets are only found once the content view
   * has been set; before that, the first required lookup throws.
   */
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all the ids below. A lookup that finds nothing, or finds
   * a widget of another type, throws IllegalStateException naming the field from its description
   * string, so binding stops there and every later field stays unset.
   */
  public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for the two clickable widgets, which need the raw View for the cast, for the kept
    // reference and for the listener.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.imgRightRight = Utils.findRequiredViewAsType(source, R.id.img_right_right, "field 'imgRightRight'", ImageView.class);
    target.imgRightLeft = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'imgRightLeft'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFlowNo = Utils.findRequiredViewAsType(source, R.id.tv_flow_no, "field 'tvFlowNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.tvCrateTime = Utils.findRequiredViewAsType(source, R.id.tv_crate_time, "field 'tvCrateTime'", TextView.class);
    target.llCrateTime = Utils.findRequiredViewAsType(source, R.id.ll_crate_time, "field 'llCrateTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
    target.tvReturnApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_return_apply_time, "field 'tvReturnApplyTime'", TextView.class);
    target.llReturnApplyTime = Utils.findRequiredViewAsType(source, R.id.ll_return_apply_time, "field 'llReturnApplyTime'", LinearLayout.class);
    target.tvReturnFailTime = Utils.findRequiredViewAsType(source, R.id.tv_return_fail_time, "field 'tvReturnFailTime'", TextView.class);
    target.llReturnFailTime = Utils.findRequiredViewAsType(source, R.id.ll_return_fail_time, "field 'llReturnFailTime'", LinearLayout.class);
    // tv_right is fetched as a plain View first so the same object can be cast into tvRight, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing base drops a tap that follows another debounced tap before the main thread
    // has re-enabled clicks, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_left shares onViewClicked with tv_right; the handler receives the tapped view and can
    // only tell the two buttons apart from it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", RelativeLayout.class);
    target.mLvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'mLvGoods'", MyListView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_timeOne, "field 'tvTimeOne'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_timeTwo, "field 'tvTimeTwo'", TextView.class);
    target.tvTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_timeThree, "field 'tvTimeThree'", TextView.class);
    target.tvTimeFour = Utils.findRequiredViewAsType(source, R.id.tv_timeFour, "field 'tvTimeFour'", TextView.class);
    target.llReturnTime = Utils.findRequiredViewAsType(source, R.id.ll_return_time, "field 'llReturnTime'", LinearLayout.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a repeated call fails fast
    // while the clearing below still has the activity to work on.
    ServiceOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every widget reference the constructor set, so any code in the activity that runs
    // after unbind sees null for all of these fields.
    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.imgRightRight = null;
    target.imgRightLeft = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvFlowNo = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTotalMoney = null;
    target.tvPayMoney = null;
    target.tvOrderNo = null;
    target.llOrderNo = null;
    target.tvCrateTime = null;
    target.llCrateTime = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvSendTime = null;
    target.llSendTime = null;
    target.tvReturnApplyTime = null;
    target.llReturnApplyTime = null;
    target.tvReturnFailTime = null;
    target.llReturnFailTime = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.llBtn = null;
    target.mLvGoods = null;
    target.tvTimeOne = null;
    target.tvTimeTwo = null;
    target.tvTimeThree = null;
    target.tvTimeFour = null;
    target.llReturnTime = null;
    target.tvReturnTime = null;

    // Each anonymous listener captures target, so removing them cuts the link from the views back
    // to the activity; the kept references are used because target.tvRight and target.tvLeft are
    // already null here.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
