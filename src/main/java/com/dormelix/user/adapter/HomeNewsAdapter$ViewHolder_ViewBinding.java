/*
 * Looks up the three views of a HomeNewsAdapter.ViewHolder in a row layout by id, casts each to
 * its field type and assigns it to the holder. unbind later clears the same three fields, so the
 * holder's views can only be read between construction and unbind.
 */
package com.dormelix.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dormelix.user.R;

public class HomeNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeNewsAdapter.ViewHolder target;

    public HomeNewsAdapter$ViewHolder_ViewBinding(HomeNewsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message if the id is missing from
        // the row or belongs to a view of another class.
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeNewsAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPic = null;
        target.tvName = null;
        target.tvContent = null;
    }
}
