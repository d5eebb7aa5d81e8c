/*
 * Binds the views of RedWithdrawActivity's layout into its fields and sends clicks on tv_commit to
 * onViewClicked; unbind undoes both. The constructor needs the activity's content view already
 * set, since each lookup throws if its id is absent, and unbind may run only once.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class RedWithdrawActivity_ViewBinding implements Unbinder {
  private RedWithdrawActivity target;

  private View tvCommitView;

  public RedWithdrawActivity_ViewBinding(RedWithdrawActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RedWithdrawActivity_ViewBinding(final RedWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mTvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
    target.mEtCardBank = Utils.findRequiredViewAsType(source, R.id.et_card_bank, "field 'mEtCardBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    // The commit view is kept only so unbind can detach its listener; no activity field is set for
    // it.
    tvCommitView = view;
    // The debouncing listener ignores further clicks until it re-enables on the main thread, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RedWithdrawActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mEtAccount = null;
    target.mEtName = null;
    target.mTvAllMoney = null;
    target.mTvPercentage = null;
    target.mTvMoney = null;
    target.mEtCardNum = null;
    target.mEtCardBank = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
