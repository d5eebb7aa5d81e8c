/*
 * Connects SeeHistoryActivity's toolbar, list and title fields to views found by id in a source
 * view, and routes clicks on the left title area to onViewClicked. unbind clears those fields and
 * detaches the click listener.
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

public class SeeHistoryActivity_ViewBinding implements Unbinder {
  private SeeHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View view7f0801c4;

  public SeeHistoryActivity_ViewBinding(SeeHistoryActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public SeeHistoryActivity_ViewBinding(final SeeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mLvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'mLvCar'", ListView.class);
    target.mTvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitleMid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_left, "method 'onViewClicked'");
    view7f0801c4 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeeHistoryActivity target = this.target;
    // Calling unbind a second time throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLvCar = null;
    target.mTvTitleMid = null;

    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
  }
}
