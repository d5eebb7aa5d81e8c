package com.dormelix.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.GoodsClassifyBean;
import com.dormelix.user.widgets.MyListView;

import java.util.List;

/**
 * Right side of the classification screen: one row per top-level category, its sub-categories
 * listed by RightContentAdapter. Row 0 is the recommended section the presenter puts first
 * (grey grid, type 0); the others are categories (type 1).
 */
public class RightAdapter extends Adapter<GoodsClassifyBean.GoodsClassifyHasSonResultListBean> {

    public RightAdapter(Context context, List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_right, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(mListData.get(position).getClassifyName());
        ((MyListView) convertView.findViewById(R.id.lv_content)).setAdapter(new RightContentAdapter(mContext,
                mListData.get(position).getGoodsClassifyHasSonVOS(), position == 0 ? 0 : 1));
        return convertView;
    }
}
