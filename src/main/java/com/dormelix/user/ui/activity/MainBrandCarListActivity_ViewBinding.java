/*
 * Connects MainBrandCarListActivity's annotated fields to views in its layout. The constructor
 * looks up each required id under the source view and assigns it to the matching field. It also
 * attaches a debouncing click listener to the back icon that calls the activity's no-argument
 * onViewClicked. unbind may run once: it nulls every bound field and removes that single listener.
 * The list and refresh layout get their listeners from the activity's initWidget instead.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class MainBrandCarListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MainBrandCarListActivity target;

  /**
   * Held so unbind can still remove the listener after target.ivLeft has been nulled.
   */
  private View ivLeftView;

  /**
   * Binds against the decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public MainBrandCarListActivity_ViewBinding(MainBrandCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainBrandCarListActivity_ViewBinding(final MainBrandCarListActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same reference can take the listener and also be cast
    // for the field. ButterKnife throws with this description if the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument handler because only this one view routes to it.
        target.onViewClicked();
      }
    });
    // Each lookup below throws if the layout lacks the id, so every listed id must exist in the
    // content layout, even for views the activity never touches.
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.rlLeave = Utils.findRequiredViewAsType(source, R.id.rl_leave, "field 'rlLeave'", RelativeLayout.class);
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  public void unbind() {
    MainBrandCarListActivity target = this.target;
    // Throws on a second call instead of nulling fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvType = null;
    target.rlType = null;
    target.tvSign = null;
    target.rlSign = null;
    target.tvPrice = null;
    target.rlPrice = null;
    target.tvLeave = null;
    target.rlLeave = null;
    target.lvCar = null;
    target.mRefreshLayout = null;

    // Removing the listener keeps the view from calling into the released activity after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
