/*
 * Connects PersionalInfoActivity's annotated fields to views found under a root view. It also
 * routes clicks from nine views to the activity's single onViewClicked. Each clickable view is
 * kept in its own field so unbind can remove its listener. unbind then clears both the target's
 * fields and these references, and it may run only once.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dormelix.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersionalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its "already cleared" marker.
   */
  private PersionalInfoActivity target;

  /**
   * These click sources are kept only so unbind can remove their listeners.
   */
  private View view2131231424;

  private View view2131231081;

  private View view2131231384;

  private View view2131231311;

  private View view2131230919;

  private View view2131230893;

  private View view2131231168;

  private View view2131231164;

  private View view2131231477;

  public PersionalInfoActivity_ViewBinding(PersionalInfoActivity target) {
    // With only the activity given, the whole window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PersionalInfoActivity_ViewBinding(final PersionalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable field follows the same steps: find, cast, remember, attach. The description
    // string names the field in the error raised if the view is missing or is the wrong type.
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'mImgPic' and method 'onViewClicked'");
    target.mImgPic = Utils.castView(view, R.id.img_pic, "field 'mImgPic'", CircleImageView.class);
    view2131230919 = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that comes too soon after another, which
    // guards against double-starting screens and dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic, "field 'mRlPic' and method 'onViewClicked'");
    target.mRlPic = Utils.castView(view, R.id.rl_pic, "field 'mRlPic'", RelativeLayout.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one call and are not kept for unbind.
    target.mTvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'mTvWeixin'", TextView.class);
    target.mImgWeixin = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'mImgWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cancelWechat, "field 'mImgCancelWeixin' and method 'onViewClicked'");
    target.mImgCancelWeixin = Utils.castView(view, R.id.img_cancelWechat, "field 'mImgCancelWeixin'", ImageView.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRWeixin = Utils.findRequiredViewAsType(source, R.id.img_wright, "field 'mImgRWeixin'", ImageView.class);
    target.mLlPersion = Utils.findRequiredViewAsType(source, R.id.ll_persion, "field 'mLlPersion'", LinearLayout.class);
    target.mImgServicePic = Utils.findRequiredViewAsType(source, R.id.img_service_pic, "field 'mImgServicePic'", RoundedImageView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_name, "field 'mTvServiceName' and method 'onViewClicked'");
    target.mTvServiceName = Utils.castView(view, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    // These three views have click handling but no field, so only their listener reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.llayout_wechat, "method 'onViewClicked'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "method 'onViewClicked'");
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_pic, "method 'onViewClicked'");
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersionalInfoActivity target = this.target;
    // A second unbind call throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mImgPic = null;
    target.mRlPic = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvWeixin = null;
    target.mImgWeixin = null;
    target.mImgCancelWeixin = null;
    target.mImgRWeixin = null;
    target.mLlPersion = null;
    target.mImgServicePic = null;
    target.mTvRegion = null;
    target.mTvServiceName = null;
    target.mTvAddress = null;
    target.mLlService = null;

    // Removing each listener drops the view's reference back to the activity through its
    // onViewClicked callback.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
  }
}
