/*
 * Wires one shopping-area list row to its holder: the constructor looks up twenty-three views in
 * the inflated row by resource id and writes them into the fields of a
 * ShoppingMallAreaAdapter.ViewHolder, and unbind() later nulls the same fields. ButterKnife.bind,
 * called from the holder's constructor, finds this class by the holder's class name and runs the
 * constructor. The holder's fields are therefore filled before the adapter's getView reads them.
 * The two methods must run in that order, and unbind only once per instance.
 */
package com.dormelix.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class ShoppingMallAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on unbind, which is how a second unbind call is
   * detected.
   */
  private ShoppingMallAreaAdapter.ViewHolder target;

  public ShoppingMallAreaAdapter$ViewHolder_ViewBinding(ShoppingMallAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or the view has
    // another type, and the quoted field text only feeds that error message. A layout change that
    // drops or retypes one of these ids therefore fails when the row is first inflated, not later
    // in getView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_subTitle_one, "field 'tvSubTitleOne'", TextView.class);
    target.tvSubInfoOne = Utils.findRequiredViewAsType(source, R.id.tv_subInfo_one, "field 'tvSubInfoOne'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.tvSubTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_subTitle_two, "field 'tvSubTitleTwo'", TextView.class);
    target.tvSubInfoTwo = Utils.findRequiredViewAsType(source, R.id.tv_subInfo_two, "field 'tvSubInfoTwo'", TextView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.tvSubTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_subTitle_three, "field 'tvSubTitleThree'", TextView.class);
    target.tvSubInfoThree = Utils.findRequiredViewAsType(source, R.id.tv_subInfo_three, "field 'tvSubInfoThree'", TextView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvSubTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_subTitle_four, "field 'tvSubTitleFour'", TextView.class);
    target.tvSubInfoFour = Utils.findRequiredViewAsType(source, R.id.tv_subInfo_four, "field 'tvSubInfoFour'", TextView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    target.tvSubTitleFive = Utils.findRequiredViewAsType(source, R.id.tv_subTitle_five, "field 'tvSubTitleFive'", TextView.class);
    target.tvSubInfoFive = Utils.findRequiredViewAsType(source, R.id.tv_subInfo_five, "field 'tvSubInfoFive'", TextView.class);
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
    // The two side bars are only recolored, so they are kept as plain View with no type check.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingMallAreaAdapter.ViewHolder target = this.target;
    // The target is captured and cleared before the fields are touched, so a second call fails
    // here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views reachable.
    target.tvTitle = null;
    target.tvSubTitleOne = null;
    target.tvSubInfoOne = null;
    target.imgOne = null;
    target.tvSubTitleTwo = null;
    target.tvSubInfoTwo = null;
    target.imgTwo = null;
    target.tvSubTitleThree = null;
    target.tvSubInfoThree = null;
    target.imgThree = null;
    target.tvSubTitleFour = null;
    target.tvSubInfoFour = null;
    target.imgFour = null;
    target.tvSubTitleFive = null;
    target.tvSubInfoFive = null;
    target.imgFive = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llFour = null;
    target.llFive = null;
  }
}
