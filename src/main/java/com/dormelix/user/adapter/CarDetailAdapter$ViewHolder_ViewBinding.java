/*
 * Binds CarDetailAdapter.ViewHolder to its row. The constructor looks up five required views by id
 * in the row and stores them in the holder's fields; unbind clears those fields.
 */
package com.dormelix.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class CarDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarDetailAdapter.ViewHolder target;

  public CarDetailAdapter$ViewHolder_ViewBinding(CarDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarDetailAdapter.ViewHolder target = this.target;
    // unbind can succeed only once. The first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvGuidePrice = null;
    target.tvActivityName = null;
    target.llTop = null;
  }
}
