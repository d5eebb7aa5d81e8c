/*
 * Binds the views of CarConfigActivity's layout to its fields and connects the left icon's click
 * to the activity's handler, then undoes both in unbind. The constructor looks up each view by id
 * under a root view and casts it to the field's type. It keeps the clickable view in viewIvLeft so
 * that unbind can detach its listener later.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.vhtableview.VHTableView;

public class CarConfigActivity_ViewBinding implements Unbinder {
  private CarConfigActivity target;

  /**
   * Kept only so that unbind can remove the click listener; views with no listener are not stored
   * here.
   */
  private View viewIvLeft;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public CarConfigActivity_ViewBinding(CarConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarConfigActivity_ViewBinding(final CarConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks. The handler takes no
    // argument, so the left icon is its only source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.imgRightRight = Utils.findRequiredViewAsType(source, R.id.img_right_right, "field 'imgRightRight'", ImageView.class);
    target.imgRightLeft = Utils.findRequiredViewAsType(source, R.id.img_right_left, "field 'imgRightLeft'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.vht_table = Utils.findRequiredViewAsType(source, R.id.vht_table, "field 'vht_table'", VHTableView.class);
  }

  @Override
  public void unbind() {
    CarConfigActivity target = this.target;
    // A second unbind call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.imgRightRight = null;
    target.imgRightLeft = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.vht_table = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener class holds.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
