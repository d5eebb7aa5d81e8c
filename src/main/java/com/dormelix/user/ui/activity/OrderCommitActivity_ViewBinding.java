/*
 * Wires OrderCommitActivity's view fields and click handlers to the inflated layout, and undoes
 * this on unbind. The constructor looks up each id under source, assigns the seven fields, and
 * routes clicks on iv_left, ll_address and tv_submit to onViewClicked. unbind clears them again so
 * the views no longer reference the activity. The three clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class OrderCommitActivity_ViewBinding implements Unbinder {
  private OrderCommitActivity target;

  private View ivLeftView;

  private View llAddressView;

  private View tvSubmitView;

  public OrderCommitActivity_ViewBinding(OrderCommitActivity target) {
    // With no source given, lookups start at the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommitActivity_ViewBinding(final OrderCommitActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or holds another view type, naming the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ListView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier click
    // has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommitActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitleMid = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddress = null;
    target.lvGoods = null;
    target.tvTotalMoney = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
