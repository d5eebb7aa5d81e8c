/*
 * Lists FilterBean names in item_regison. The selection lives in each bean's selected flag rather
 * than in the adapter, so changing which row is red means changing the beans' flags and redrawing.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.FilterBean;

import java.util.List;

/**
 * Province / city / district names of the store filter; the selected one is red, as in
 * RegisonAdapter, whose row layout it shares.
 */
public class RegionAdapter extends Adapter<FilterBean> {

    public RegionAdapter(Context context, List<FilterBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_regison, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_regison);
        tvName.setText(mListData.get(position).getName());
        // The colour is set on both branches so a reused row doesn't stay red; every bean whose
        // flag is set shows red, however many there are.
        tvName.setTextColor(ContextCompat.getColor(mContext,
                mListData.get(position).isSelected() ? R.color.text_red : R.color.text_bg));
        return convertView;
    }
}
