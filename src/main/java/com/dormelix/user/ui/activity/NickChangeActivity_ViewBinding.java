/*
 * Connects a NickChangeActivity to its layout: the constructor finds the nickname EditText and the
 * commit button in a source view and wires the button to onViewClicked, and unbind releases both
 * again.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class NickChangeActivity_ViewBinding implements Unbinder {
  private NickChangeActivity target;

  /**
   * Kept so that unbind can take the click listener off the commit button.
   */
  private View view7f080253;

  public NickChangeActivity_ViewBinding(NickChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickChangeActivity_ViewBinding(final NickChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'mEtNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f080253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NickChangeActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNick = null;

    view7f080253.setOnClickListener(null);
    view7f080253 = null;
  }
}
