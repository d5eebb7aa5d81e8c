/*
 * Binds RegisterActivity's layout views into its fields and sends clicks from six of them to
 * onViewClicked(View), which switches on the view id. The six are the back area, SMS button,
 * protocol box, confirm button, agreement link and captcha image. Each clickable view is also kept
 * in a field here so unbind can detach its listener. unbind nulls the activity's fields and these
 * listeners in one pass and may be called only once.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views that hold listeners are kept apart from the activity's fields because unbind nulls those
   * fields first and still needs the views afterwards.
   */
  private View rlTitleLeftView;

  private View tvSaltView;

  private View cbProtocolView;

  private View tvConfirmView;

  private View tvAgreementView;

  private View mImgSaltView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs; a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // One lookup serves both the field and the listener: findRequiredView fetches the view,
    // castView checks its type for the field, and the same view gets the click handler.
    view = Utils.findRequiredView(source, R.id.rl_title_left, "field 'rlTitleLeft' and method 'onViewClicked'");
    target.rlTitleLeft = Utils.castView(view, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    rlTitleLeftView = view;
    // The debouncing listener ignores further clicks until it re-enables on the main thread, so a
    // fast double tap on an action such as confirm sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    // onViewClicked has no case for cb_protocol, so a click here only toggles the box;
    // checkRegister reads its checked state at submit time.
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onViewClicked'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    cbProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreenment, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreenment, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtImgSalt = Utils.findRequiredViewAsType(source, R.id.et_img_salt, "field 'mEtImgSalt'", EditText.class);
    // Clicks on the captcha image reach the img_salt case, which asks the presenter for a new
    // captcha.
    view = Utils.findRequiredView(source, R.id.img_salt, "field 'mImgSalt' and method 'onViewClicked'");
    target.mImgSalt = Utils.castView(view, R.id.img_salt, "field 'mImgSalt'", ImageView.class);
    mImgSaltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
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
    target.etInviteCode = null;
    target.cbProtocol = null;
    target.tvConfirm = null;
    target.tvAgreement = null;
    target.mEtImgSalt = null;
    target.mImgSalt = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through the anonymous listeners, which capture target.
    rlTitleLeftView.setOnClickListener(null);
    rlTitleLeftView = null;
    tvSaltView.setOnClickListener(null);
    tvSaltView = null;
    cbProtocolView.setOnClickListener(null);
    cbProtocolView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    mImgSaltView.setOnClickListener(null);
    mImgSaltView = null;
  }
}
