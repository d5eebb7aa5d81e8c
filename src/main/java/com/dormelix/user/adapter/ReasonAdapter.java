/*
 * Shows each ReasonBean's name in the item_regison row, the same layout BankAdapter and
 * LeftAdapter use, reusing recycled rows.
 */
package com.dormelix.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.ReasonBean;

import java.util.List;

/**
 * Cancel / refund / return reasons of the order pop windows, one name per row.
 */
public class ReasonAdapter extends Adapter<ReasonBean> {

    public ReasonAdapter(List<ReasonBean> list, Activity activity) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reused rows skip inflation, but the text is still set below for the new position.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_regison, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_regison)).setText(mListData.get(position).getName());
        return convertView;
    }
}
