/*
 * Binds the detail screen's avatar, name, level text and web view into LecturerDetailActivity's
 * fields by view id. The single-argument constructor searches the activity's decor view. Each
 * lookup fails at once if its view is missing or has an unexpected type. unbind releases all four
 * references so the activity's views can be freed.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.MyWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LecturerDetailActivity_ViewBinding implements Unbinder {
  private LecturerDetailActivity target;

  public LecturerDetailActivity_ViewBinding(LecturerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LecturerDetailActivity_ViewBinding(LecturerDetailActivity target, View source) {
    this.target = target;

    target.mImgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'mImgPic'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    LecturerDetailActivity target = this.target;
    // Clearing target first means a second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPic = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mWebView = null;
  }
}
