/*
 * Assigns StudentDetailActivity's seven bound view fields (the avatar, five text views and the web
 * view) from views found by id, and nulls them on unbind. The one-argument constructor uses the
 * activity window's decor view as the search root. findRequiredViewAsType throws if an id is
 * missing from the layout or the view has a different type, so renaming an id in
 * activity_student_detail means changing it here too. unbind may be called only once, because
 * target is cleared at the end and a later call throws.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.MyWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentDetailActivity_ViewBinding implements Unbinder {
  private StudentDetailActivity target;

  public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentDetailActivity_ViewBinding(StudentDetailActivity target, View source) {
    this.target = target;

    target.mImgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'mImgPic'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_birth_place, "field 'mTvBirthPlace'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'mTvCertificate'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    StudentDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgPic = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvBirthPlace = null;
    target.mTvPosition = null;
    target.mTvCertificate = null;
    target.mWebView = null;

    this.target = null;
  }
}
