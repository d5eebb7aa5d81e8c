/*
 * Binds the login screen's views to a LoginActivity. The constructor finds each required view
 * under the given root and stores typed references in the activity's fields. It also attaches
 * click listeners, and every one of them forwards to the activity's single onViewClicked handler.
 * unbind reverses all of this: it nulls the activity's fields, detaches every listener, and may
 * run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding has already been released.
   */
  private LoginActivity target;

  /**
   * Each of these view fields keeps a clickable view only so that unbind can later detach its
   * listener.
   */
  private View tvLoginView;

  private View tvRegisterView;

  private View tvJoinView;

  private View tvForgetPasswordView;

  private View imgWechatLoginView;

  /**
   * The back row is bound for clicks only and gets no field on the activity, so this is its only
   * reference.
   */
  private View rlBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // All six listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id. The debouncing base class ignores clicks on any debounced view until a
    // re-enable step posted by the last accepted click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat_login, "field 'imgWechatLogin' and method 'onViewClicked'");
    target.imgWechatLogin = Utils.castView(view, R.id.img_wechat_login, "field 'imgWechatLogin'", ImageView.class);
    imgWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    // Only a click handler is wanted for this id, so the error description mentions the method
    // alone.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails fast here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvJoin = null;
    target.tvForgetPassword = null;
    target.imgWechatLogin = null;
    target.mRlTop = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the activity and would keep it reachable through the views.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    imgWechatLoginView.setOnClickListener(null);
    imgWechatLoginView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
