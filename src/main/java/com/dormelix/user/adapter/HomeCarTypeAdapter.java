/*
 * Fills each item_home_car_type cell from a CarBean: the name and price are shown as given, and
 * the picture is loaded from the bean's path through ImageLoaderUtils.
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
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Home car grid (hot / new / with a demo car): picture, name and price text.
 */
public class HomeCarTypeAdapter extends Adapter<CarBean> {

    public HomeCarTypeAdapter(Context context, List<CarBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_car_type, parent, false);
        }
        // getPrice's text is shown unchanged, with no currency sign added here.
        CarBean bean = mListData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_car_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(bean.getPrice());
        // Runs on every bind, including recycled rows, so the image is set again for the new
        // position.
        ImageLoaderUtils.loadImage(mContext, bean.getPath(), 0, (ImageView) convertView.findViewById(R.id.img_car));
        return convertView;
    }
}
