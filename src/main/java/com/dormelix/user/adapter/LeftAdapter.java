/*
 * Shows plain category names, one per row. setSelectItem stores the chosen position and redraws
 * the list, and getView colours the row at that position differently from all others.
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

import java.util.List;

/**
 * Top-level goods categories on the left of the classification screen; the selected one is
 * red on white, the others on grey.
 */
public class LeftAdapter extends Adapter<String> {
    /**
     * Starts at 0, so the first row shows as selected until setSelectItem is called.
     */
    private int mSelectItem;

    public LeftAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setSelectItem(int selectItem) {
        mSelectItem = selectItem;
        // Redraws every row so that the previously selected row loses its colours.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_regison, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_regison);
        tvName.setText(mListData.get(position));
        boolean selected = position == mSelectItem;
        tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.text_red : R.color.text_bg));
        // Both the text colour and the background are set each time, because a reused row may
        // still carry the selected colours.
        convertView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.search_bg));
        return convertView;
    }
}
