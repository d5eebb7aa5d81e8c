/*
 * Fills each search result row with the student's name and level text and a circular image loaded
 * from the student's path. The row layout is whatever layout id the caller passes to the
 * constructor, and that layout must contain tv_name, tv_level and img_pic.
 */
package com.dormelix.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

public class StudentSearchAdapter extends BaseRecyclerAdapter<StudentBean> {
    public StudentSearchAdapter(int layoutResId, List<StudentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, StudentBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_level, item.getLevel());
        ImageLoaderUtils.loadCirclrImage(mContext, item.getPath(), 0, (ImageView) helper.getView(R.id.img_pic));
    }
}
