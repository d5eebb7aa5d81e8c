/*
 * Wires a ChangePhoneActivity's views to its fields and click handler with Butter Knife, and
 * undoes that wiring on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument form searches any given root. Three clickable views all forward to the target's
 * single onViewClicked(View), and each is kept in a field so unbind can detach its listener. Bind
 * once, then call unbind exactly once, because a second call throws.
 */
package com.dormelix.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChangePhoneActivity target;

  private View view7f080253;

  private View view7f08027b;

  private View view7f0800d0;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout that drops one of these ids fails when binding rather than later with a null field.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view7f08027b = view;
    // The debouncing listener ignores a further click that arrives before the main thread's next
    // loop, so a quick double tap on get-code makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtImgSalt = Utils.findRequiredViewAsType(source, R.id.et_img_salt, "field 'mEtImgSalt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_salt, "field 'mImgSalt' and method 'onViewClicked'");
    target.mImgSalt = Utils.castView(view, R.id.img_salt, "field 'mImgSalt'", ImageView.class);
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view has no field in the activity. It is looked up only to attach the listener
    // and to keep a handle for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f080253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtImgSalt = null;
    target.mImgSalt = null;

    // Removing each listener stops the views from keeping the anonymous listeners, which capture
    // the activity.
    view7f08027b.setOnClickListener(null);
    view7f08027b = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f080253.setOnClickListener(null);
    view7f080253 = null;
  }
}
