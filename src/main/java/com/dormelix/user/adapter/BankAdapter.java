/*
 * Shows each BankBean's name in the item_regison single-text row layout, reusing recycled rows
 * when the list offers one.
 */
package com.dormelix.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.BankBean;

import java.util.List;

/**
 * Banks to pick for a transfer payment, one name per row.
 */
public class BankAdapter extends Adapter<BankBean> {

    public BankAdapter(List<BankBean> list, Activity activity) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for a new row; parent is passed for the layout params, but
            // attachToRoot is false because the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_regison, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_regison)).setText(mListData.get(position).getName());
        return convertView;
    }
}
