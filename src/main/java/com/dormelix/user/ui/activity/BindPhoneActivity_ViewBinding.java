/*
 * Wires the phone-binding screen's views into fields of BindPhoneActivity. Clicks on four views
 * (the title-left area, the two salt views and confirm) all go to the activity's one
 * onViewClicked(View). The binding must be built after the activity's layout is set. Every lookup
 * is required and throws an IllegalStateException when an id is missing or holds the wrong type.
 * unbind undoes the work: it nulls the fields and detaches the listeners, and it may run only once
 * per binding.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Each click-bound view is kept in a private field like this one so that unbind can remove its
   * listener later.
   */
  private View rlTitleLeftView;

  private View tvSaltView;

  private View imgSaltView;

  /**
   * tv_confirm has no matching activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View tvConfirmView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // The description string only feeds the error message when the view is missing. The same View
    // is then cast, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_title_left, "field 'mRlTitleLeft' and method 'onViewClicked'");
    target.mRlTitleLeft = Utils.castView(view, R.id.rl_title_left, "field 'mRlTitleLeft'", RelativeLayout.class);
    rlTitleLeftView = view;
    // Every listener passes on the clicked view, so the activity's single handler must tell the
    // four views apart by the view it receives. Debouncing drops further clicks that arrive before
    // the main thread re-enables clicks, which curbs double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitleMid'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_salt, "field 'mTvSalt' and method 'onViewClicked'");
    target.mTvSalt = Utils.castView(view, R.id.tv_salt, "field 'mTvSalt'", TextView.class);
    tvSaltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSalt = Utils.findRequiredViewAsType(source, R.id.et_salt, "field 'mEtSalt'", EditText.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_salt, "field 'mImgSalt' and method 'onViewClicked'");
    target.mImgSalt = Utils.castView(view, R.id.img_salt, "field 'mImgSalt'", ImageView.class);
    imgSaltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtImgSalt = Utils.findRequiredViewAsType(source, R.id.et_img_salt, "field 'mEtImgSalt'", EditText.class);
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
    BindPhoneActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mRlTitleLeft = null;
    target.mTvTitleMid = null;
    target.mToolbar = null;
    target.mEtPhone = null;
    target.mTvSalt = null;
    target.mEtSalt = null;
    target.mEtInviteCode = null;
    target.mImgSalt = null;
    target.mEtImgSalt = null;

    // The listeners hold the final target captured in the constructor. Removing them stops the
    // views from keeping the activity reachable.
    rlTitleLeftView.setOnClickListener(null);
    rlTitleLeftView = null;
    tvSaltView.setOnClickListener(null);
    tvSaltView = null;
    imgSaltView.setOnClickListener(null);
    imgSaltView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
