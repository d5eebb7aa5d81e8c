/*
 * Fills in and clears the nine view fields of StoreAdapter.ViewHolder for one inflated item row.
 * The constructor finds each id under source and casts it to the field's type. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and uses the quoted
 * field name in that message. unbind releases the holder's views by nulling every field.
 */
package com.dormelix.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class StoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.ViewHolder target;

  public StoreAdapter$ViewHolder_ViewBinding(StoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvEndurance = Utils.findRequiredViewAsType(source, R.id.tv_endurance, "field 'tvEndurance'", TextView.class);
    target.mLlEndurance = Utils.findRequiredViewAsType(source, R.id.ll_endurance, "field 'mLlEndurance'", LinearLayout.class);
    target.mLlOffer = Utils.findRequiredViewAsType(source, R.id.ll_offer, "field 'mLlOffer'", LinearLayout.class);
    target.mTvLessMoney = Utils.findRequiredViewAsType(source, R.id.tv_less_money, "field 'mTvLessMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCar = null;
    target.tvCarName = null;
    target.tvSellPrice = null;
    target.tvGuidePrice = null;
    target.tvType = null;
    target.tvEndurance = null;
    target.mLlEndurance = null;
    target.mLlOffer = null;
    target.mTvLessMoney = null;
  }
}
