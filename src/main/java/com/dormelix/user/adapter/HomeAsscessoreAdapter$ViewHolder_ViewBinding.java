/*
 * ButterKnife binding for HomeAsscessoreAdapter.ViewHolder. The constructor looks up each of the
 * ten views in the inflated row and assigns it to the holder's fields, and unbind clears them
 * again. findRequiredViewAsType throws with the quoted field description if an id is absent or has
 * the wrong type, so the row layout must contain all ten views.
 */
package com.dormelix.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dormelix.user.R;

public class HomeAsscessoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  private HomeAsscessoreAdapter.ViewHolder target;

  public HomeAsscessoreAdapter$ViewHolder_ViewBinding(HomeAsscessoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id here must match the @BindView annotation on the same field in
    // HomeAsscessoreAdapter.ViewHolder.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tvDecoration'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_price, "field 'tvPurchasePrice'", TextView.class);
    target.tvIngotPrice = Utils.findRequiredViewAsType(source, R.id.tv_ingot_price, "field 'tvIngotPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAsscessoreAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.imgPic = null;
    target.tvName = null;
    target.tvDecoration = null;
    target.tvCurrentPrice = null;
    target.tvOldPrice = null;
    target.llUser = null;
    target.llCompany = null;
    target.tvPurchasePrice = null;
    target.tvIngotPrice = null;
    target.tvMarketPrice = null;
  }
}
