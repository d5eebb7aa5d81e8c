/*
 * RecyclerView adapter that shows FilterBean entries as text rows and reports row taps by
 * position. Rows are added through either append overload or cleared with removeAll, and each
 * change redraws the whole list with notifyDataSetChanged. The adapter keeps no selection of its
 * own: each row's colour comes from the bean's isSelected flag, so callers change the beans and
 * then refresh. The click handler calls the listener directly, so setOnItemClickListener is
 * expected to run before any row can be tapped.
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

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private List<FilterBean> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public SortAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null bean is ignored and sends no notification.
     */
    public void append(FilterBean dataBean) {
        if (dataBean == null) {
            return;
        }
        mList.add(dataBean);
        notifyDataSetChanged();
    }

    /**
     * Adds every element as given and refreshes once at the end. An empty list leaves the adapter
     * unchanged and sends no notification.
     */
    public void append(List<FilterBean> dataBeans) {
        if (dataBeans.size() > 0) {
            for (FilterBean dataBean : dataBeans) {
                mList.add(dataBean);
            }
            notifyDataSetChanged();
        }
    }


    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_regison, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SortAdapter.ViewHolder holder, final int position) {
        holder.tvRegison.setText(mList.get(position).getName());
        // Both branches set a colour because rows are recycled. Setting only the selected colour
        // would leave an unselected row red if its view last showed a selected item.
        if (mList.get(position).isSelected()){
            holder.tvRegison.setTextColor(mContext.getResources().getColor(R.color.text_red));
        }else {
            holder.tvRegison.setTextColor(mContext.getResources().getColor(R.color.text_bg));
        }
        holder.llRegison.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, and the listener gets it
                // unchanged.
                onItemClickListener.OnItemClick(position);
            }
        });

    }


    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRegison;
        private LinearLayout llRegison;
        private View viewBottom;

        public ViewHolder(View view) {
            super(view);
            tvRegison = (TextView) view.findViewById(R.id.tv_regison);
            llRegison = (LinearLayout) view.findViewById(R.id.ll_regison);
        }
    }
}
