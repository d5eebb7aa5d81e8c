/*
 * Binds ForgetPasswordActivity's annotated fields to views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each id under a root view and casts it to the
 * field's type. For clickable views it also keeps the view in a field, so unbind can later remove
 * its listener. unbind may be called once, after which the activity's view fields are null and the
 * listeners are gone.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View ivLeftView;
  private View tvSaltView;
  private View tvConfirmView;
  private View imgSaltView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; otherwise the required lookups fail.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener suppresses a click that follows too quickly after one it has just
    // handled, so a rapid double tap on back or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step. No extra reference is kept for
    // them, since unbind only has to clear their fields.
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleMid = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'tvTitleMid'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSalt = Utils.findRequiredViewAsType(source, R.id.et_salt, "field 'etSalt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_salt, "field 'tvSalt' and method 'onViewClicked'");
    target.tvSalt = Utils.castView(view, R.id.tv_salt, "field 'tvSalt'", TextView.class);
    tvSaltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_rePassword, "field 'etRePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtImgSalt = Utils.findRequiredViewAsType(source, R.id.et_img_salt, "field 'mEtImgSalt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_salt, "field 'mImgSalt' and method 'onViewClicked'");
    target.mImgSalt = Utils.castView(view, R.id.img_salt, "field 'mImgSalt'", ImageView.class);
    imgSaltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call throws instead of clearing again; target is nulled right after the
    // check so that the next call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleMid = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etSalt = null;
    target.tvSalt = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.tvConfirm = null;
    target.mEtImgSalt = null;
    target.mImgSalt = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSaltView.setOnClickListener(null);
    tvSaltView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgSaltView.setOnClickListener(null);
    imgSaltView = null;
  }
}
