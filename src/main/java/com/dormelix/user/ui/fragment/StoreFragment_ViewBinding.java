/*
 * Wires StoreFragment to its layout with ButterKnife. Fifteen view fields are looked up by id
 * under source, and six views get click listeners that forward to the fragment's onViewClicked.
 * unbind undoes both, so the fields are null afterwards and a second call throws
 * IllegalStateException.
 */
package com.dormelix.user.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null as the already-cleared marker.
   */
  private StoreFragment target;

  /**
   * Clickable views kept so unbind can detach their listeners; the five rl_* views are not stored
   * in any fragment field here.
   */
  private View viewBgView;
  private View rlAreaView;
  private View rlTypeView;
  private View rlSignView;
  private View rlPriceView;
  private View rlLeaveView;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must supply every one of these views.
    target.mLvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'mLvCar'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLoadMoreLayout.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
    // view_bg is both a field, typed as a plain View, and a click target; the same view object
    // fills mViewBg and viewBgView.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg' and method 'onViewClicked'");
    target.mViewBg = view;
    viewBgView = view;
    // Debounced, so a quick second tap is dropped before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    target.mLlHover = Utils.findRequiredViewAsType(source, R.id.ll_hover, "field 'mLlHover'", LinearLayout.class);
    target.mLlRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'mLlRegion'", LinearLayout.class);
    target.mLvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'mLvProvince'", ListView.class);
    target.mLvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'mLvCity'", ListView.class);
    target.mLvArea = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'mLvArea'", ListView.class);
    // The five rl_* views call the same onViewClicked and pass the clicked view, so the handler
    // receives each one's id.
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leave, "method 'onViewClicked'");
    rlLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target before anything else, so a repeat call fails fast. It then clears all fifteen
   * fields and detaches the six listeners, so neither the fragment nor the views keep a reference
   * to the other.
   */
  @Override
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCar = null;
    target.mRefreshLayout = null;
    target.mLlTitle = null;
    target.mTvArea = null;
    target.mTvType = null;
    target.mTvSign = null;
    target.mTvPrice = null;
    target.mTvLeave = null;
    target.mViewBg = null;
    target.mRvFilter = null;
    target.mLlHover = null;
    target.mLlRegion = null;
    target.mLvProvince = null;
    target.mLvCity = null;
    target.mLvArea = null;

    viewBgView.setOnClickListener(null);
    viewBgView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rlLeaveView.setOnClickListener(null);
    rlLeaveView = null;
  }
}
