/*
 * Wires SchoolFragment's annotated view fields and click handler to an inflated layout. The
 * constructor looks up each required view, casts it and assigns it to the target, then attaches
 * debounced click listeners to the two detail links, both forwarding to onViewClicked. unbind
 * reverses this by clearing the target's fields and removing the listeners. It throws
 * IllegalStateException if it is called a second time.
 */
package com.dormelix.user.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dormelix.user.R;
import com.dormelix.user.widgets.MyGridView;
import com.dormelix.user.widgets.MyListView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners later.
   */
  private View view7f080265;

  private View view7f080266;

  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout or the view has the
    // wrong type, and the quoted text names the field in that error.
    target.mLlBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'mLlBar'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLvLecturer = Utils.findRequiredViewAsType(source, R.id.lv_lecturer, "field 'mLvLecturer'", MyListView.class);
    target.mGvStudent = Utils.findRequiredViewAsType(source, R.id.gv_student, "field 'mGvStudent'", MyGridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_lecturer, "method 'onViewClicked'");
    view7f080265 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_student, "method 'onViewClicked'");
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call hit the guard above.
    this.target = null;

    target.mLlBar = null;
    target.mBanner = null;
    target.mLvLecturer = null;
    target.mGvStudent = null;
    target.mRefreshLayout = null;

    view7f080265.setOnClickListener(null);
    view7f080265 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
  }
}
