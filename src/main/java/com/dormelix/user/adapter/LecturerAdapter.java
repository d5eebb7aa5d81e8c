/*
 * Binds each LecturerBean into item_lecturer: name, level and description text, plus a picture
 * loaded through ImageLoaderUtils.loadCirclrImage. A row is inflated only when no recycled row is
 * offered.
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
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * School tab lecturer row: round avatar, name, title and description (item_lecturer, as
 * LecturerSearchAdapter).
 */
public class LecturerAdapter extends Adapter<LecturerBean> {

    public LecturerAdapter(Context context, List<LecturerBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lecturer, parent, false);
        }
        // All four views are set on every call, so a reused row shows nothing of its earlier
        // lecturer.
        LecturerBean bean = mListData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_level)).setText(bean.getLevel());
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(bean.getDesc());
        ImageLoaderUtils.loadCirclrImage(mContext, bean.getPath(), 0, (ImageView) convertView.findViewById(R.id.img_pic));
        return convertView;
    }
}
