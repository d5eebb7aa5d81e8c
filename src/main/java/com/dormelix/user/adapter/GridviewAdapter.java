/*
 * BaseAdapter for a grid of goods subcategories, styled by a mode fixed at construction. Mode 0
 * uses white text on grey over an image-background panel, and mode 1 uses black text on white.
 * getView reuses cells through a ViewHolder kept in the view's tag, then attaches a click listener
 * that opens RecommendActivity. The listener passes the item's id and a type string: "5" for mode
 * 0 and "4" for mode 1. A mode other than 0 or 1 leaves the cell unstyled and unbound, and its
 * clicks start nothing.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.bean.GoodsClassifyBean;
import com.dormelix.user.ui.activity.RecommendActivity;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * @Description 自定义gridview
 */
public class GridviewAdapter extends BaseAdapter {
    /**
     * Backing list. getCount and getItem read it directly, so it must be non-null.
     */
    private List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX.GoodsClassifyHasSonVOSBean> mList;
    private LayoutInflater layoutInflater;
    /**
     * Display mode, 0 or 1, chosen by the caller. It drives both the styling and the type extra
     * sent on click.
     */
    private int mType;
    private Context mContext;

    public GridviewAdapter(Context mContext, List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX.GoodsClassifyHasSonVOSBean> mList,int type) {
        this.mList = mList;
        this.mContext = mContext;
        this.mType=type;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when no recycled view is offered. Caching the three child
        // lookups in the tag avoids repeated findViewById calls while scrolling.
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters on the layout's root are
            // not applied from the grid.
            convertView = layoutInflater.inflate(R.layout.grid_view_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.Img = (ImageView) convertView.findViewById(R.id.img_car);
            holder.mLlAll=(LinearLayout) convertView.findViewById(R.id.ll_all);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX.GoodsClassifyHasSonVOSBean bean = mList.get(position);
        // A null entry skips text and image binding, so a recycled cell keeps the previous item's
        // content.
        if (bean != null) {
            switch (mType){
                case 0:
                    holder.name.setText(bean.getClassifyName());
                    ImageLoaderUtils.loadImage(mContext,bean.getThumbPath(),0,holder.Img);
                    holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_grey));

                    holder.mLlAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.img_bg));
                    break;
                case 1:
                    holder.name.setText(bean.getClassifyName());
                    ImageLoaderUtils.loadImage(mContext,bean.getThumbPath(),0,holder.Img);
                    holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                    holder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                    holder.mLlAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }
        }
        // A new listener is set on each bind so that the lambda captures this position's bean. For
        // example, in mode 1 an item with id "42" starts RecommendActivity with the extras id "42"
        // and type "4".
        convertView.setOnClickListener(v -> {
            switch (mType){
                case 0:
                    Intent intent0 = new Intent(mContext, RecommendActivity.class);
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("id",bean.getId());
                    bundle0.putString("type","5");
                    intent0.putExtras(bundle0);
                    mContext.startActivity(intent0);
                    break;
                case 1:
                    Intent intent1 = new Intent(mContext, RecommendActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id",bean.getId());
                    bundle1.putString("type","4");
                    intent1.putExtras(bundle1);
                    mContext.startActivity(intent1);
                    break;
            }
        });
        return convertView;
    }


    /**
     * Holds the cell's name text, image and outer panel. It is stored in the convertView tag so
     * later binds skip the lookups.
     */
    class ViewHolder {
        TextView name;
        ImageView Img;
        LinearLayout mLlAll;
    }

}
