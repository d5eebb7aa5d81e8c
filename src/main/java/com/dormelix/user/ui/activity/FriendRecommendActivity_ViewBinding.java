/*
 * Binds FriendRecommendActivity's six view fields and routes clicks on the count, money and
 * confirm views to onViewClicked. It keeps those three views so unbind can remove their listeners.
 * unbind nulls the fields and may run only once.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class FriendRecommendActivity_ViewBinding implements Unbinder {
  private FriendRecommendActivity target;

  private View tvNumView;
  private View tvMoneyView;
  private View tvConfirmView;

  public FriendRecommendActivity_ViewBinding(FriendRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendRecommendActivity_ViewBinding(final FriendRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // This view and the money view below are both fields and click targets, so one lookup is cast
    // to TextView and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'mTvNum' and method 'onViewClicked'");
    target.mTvNum = Utils.castView(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'mTvMoney' and method 'onViewClicked'");
    target.mTvMoney = Utils.castView(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'mImgQr'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    // The confirm view has no field in the activity, so it is looked up only for its click
    // listener and held in tvConfirmView for unbind.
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
    FriendRecommendActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvNum = null;
    target.mTvMoney = null;
    target.mImgQr = null;
    target.mTvCode = null;

    tvNumView.setOnClickListener(null);
    tvNumView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
