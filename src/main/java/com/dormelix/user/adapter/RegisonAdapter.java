/*
 * Backs a RecyclerView with a growing list of FilterBean rows, each showing its name in red when
 * selected and in another color otherwise. Callers fill the list with append or empty it with
 * removeAll, and each change rebinds every row. A tap on a row's layout passes that row's position
 * to the listener given to setOnItemClickListener, so a listener must be set before any row can be
 * tapped.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class RegisonAdapter extends RecyclerView.Adapter<RegisonAdapter.ViewHolder>  {

    /**
     * Owned by the adapter. append copies items into it rather than keeping the caller's list, so
     * later changes to the caller's list do not show here.
     */
    private List<FilterBean> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public RegisonAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null bean is ignored and causes no refresh. Otherwise the bean goes to the end and all
     * rows are rebound.
     */
    public void append(FilterBean filterBean) {
        if (filterBean != null) {
            mList.add(filterBean);
            notifyDataSetChanged();
        }
    }

    /**
     * An empty list causes no refresh. Items are added in order, null elements included, and then
     * a single notifyDataSetChanged rebinds every row.
     */
    public void append(List<FilterBean> list) {
        if (list.size() > 0) {
            for (FilterBean filterBean : list) {
                mList.add(filterBean);
            }
            notifyDataSetChanged();
        }
    }

    public void removeAll () {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView adds the row itself, while the
        // parent's layout params still apply.
        View inflate = mInflater.inflate(R.layout.item_regison, parent,false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvRegison.setText(mList.get(position).getName());
        // Both color branches are needed because holders are reused. Without the else branch, a
        // recycled row could stay red from an earlier selected item.
        if (mList.get(position).isSelected()) {
            holder.tvRegison.setTextColor(mContext.getResources().getColor(R.color.text_red));
        } else {
            holder.tvRegison.setTextColor(mContext.getResources().getColor(R.color.text_bg));
        }
        holder.llRegison.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this row was bound with, which is captured as a final
                // parameter.
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRegison;
        private View viewBottom;
        private LinearLayout llRegison;

        public ViewHolder(View itemView) {
            super(itemView);

            tvRegison = (TextView) itemView.findViewById(R.id.tv_regison);
            llRegison = (LinearLayout) itemView.findViewById(R.id.ll_regison);
        }
    }
}
