/*
 * List adapter whose rows each show a title over a nested GridView built from one classify item's
 * child list. The type given at construction chooses the styling: 0 hides the title and uses a
 * grey background with top padding only, while any other value shows the classify name on white
 * with equal top and bottom padding. Rows reuse their ViewHolder through the view tag, but each
 * getView call creates a new GridviewAdapter.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.GoodsClassifyBean;

import java.util.List;

public class RightContentAdapter extends Adapter<GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX> {

    /**
     * Holds only the grid adapter of the row bound most recently, because each getView replaces
     * it.
     */
    private GridviewAdapter mAdapter;
    private int mType;

    public RightContentAdapter(Context context, List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX> data, int type) {
        super(context, data);
        mType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_right_content, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }
        mAdapter = new GridviewAdapter(mContext, mListData.get(position).getGoodsClassifyHasSonVOS(), mType);
        holder.gridView.setAdapter(mAdapter);
        // With clipToPadding off, grid cells can draw into the padding set below instead of being
        // clipped at its edge.
        holder.gridView.setClipToPadding(false);
        if (mType == 0) {
            holder.tvTitle.setVisibility(View.GONE);
            holder.gridView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey));
            // Padding is converted from dp so the gap keeps the same physical size on any screen
            // density.
            holder.gridView.setPadding(
                    0,
                    ScreenUtils.dpToPxInt(mContext, 12.0F),
                    0,
                    0);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mListData.get(position).getClassifyName());
            holder.gridView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.gridView.setPadding(
                    0,
                    ScreenUtils.dpToPxInt(mContext, 16.0F),
                    0,
                    ScreenUtils.dpToPxInt(mContext, 16.0F));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.grid_view)
        GridView gridView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
