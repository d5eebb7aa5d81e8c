/*
 * Binds each StudentBean into item_student: name, level text, and an avatar loaded via
 * ImageLoaderUtils.loadCirclrImage. HomeStudentAdapter extends it without changes.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Student grid cell: round avatar, name and occupation (item_student, as StudentSearchAdapter).
 */
public class StudentAdapter extends Adapter<StudentBean> {

    public StudentAdapter(Context context, List<StudentBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student, parent, false);
        }
        // getLevel fills the occupation line, and every view is set on each call so that recycled
        // cells show the new student.
        StudentBean bean = mListData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_level)).setText(bean.getLevel());
        ImageLoaderUtils.loadCirclrImage(mContext, bean.getPath(), 0, (ImageView) convertView.findViewById(R.id.img_pic));
        return convertView;
    }
}
