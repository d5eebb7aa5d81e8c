/*
 * Wires a MainActivity to its layout. The constructor looks up the home radio group, five radio
 * buttons and the fragment container in the given view tree and stores them in the activity's
 * fields. It also routes a click on any of the five buttons to the activity's onViewClicked,
 * passing the clicked view. unbind reverses this once: it nulls the activity's fields and detaches
 * the five click listeners, whose views it keeps in its own fields for that purpose.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; null here marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can still reach the view and remove its click listener after the
   * activity's own field has been nulled.
   */
  private View rbMainView;

  private View rbStoreView;

  private View rbShopView;

  private View rbSchoolView;

  private View rbMineView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRgHome = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'mRgHome'", RadioGroup.class);
    // ButterKnife reports this description if the id is absent, naming both the field and the
    // click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.rb_main, "field 'mRbMain' and method 'onViewClicked'");
    target.mRbMain = Utils.castView(view, R.id.rb_main, "field 'mRbMain'", RadioButton.class);
    rbMainView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five buttons share this one handler, so the activity has to tell them apart by the
        // view it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_store, "field 'mRbStore' and method 'onViewClicked'");
    target.mRbStore = Utils.castView(view, R.id.rb_store, "field 'mRbStore'", RadioButton.class);
    rbStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop, "field 'mRbShop' and method 'onViewClicked'");
    target.mRbShop = Utils.castView(view, R.id.rb_shop, "field 'mRbShop'", RadioButton.class);
    rbShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_school, "field 'mRbSchool' and method 'onViewClicked'");
    target.mRbSchool = Utils.castView(view, R.id.rb_school, "field 'mRbSchool'", RadioButton.class);
    rbSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'mRbMine' and method 'onViewClicked'");
    target.mRbMine = Utils.castView(view, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgHome = null;
    target.mRbMain = null;
    target.mRbStore = null;
    target.mRbShop = null;
    target.mRbSchool = null;
    target.mRbMine = null;
    target.mFragmentContainer = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    rbMainView.setOnClickListener(null);
    rbMainView = null;
    rbStoreView.setOnClickListener(null);
    rbStoreView = null;
    rbShopView.setOnClickListener(null);
    rbShopView = null;
    rbSchoolView.setOnClickListener(null);
    rbSchoolView = null;
    rbMineView.setOnClickListener(null);
    rbMineView = null;
  }
}
