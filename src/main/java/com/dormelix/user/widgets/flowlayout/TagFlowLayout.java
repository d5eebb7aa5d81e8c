/*
 * setAdapter registers fill as the adapter's change callback and runs it once, so each
 * notifyDataChanged rebuilds every tag view. A click records its position through select, which
 * keeps the selection across the next rebuild. It then sets the selected state on the children
 * directly, without a rebuild.
 */
package com.dormelix.user.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags made by a TagAdapter. Tapping a tag makes it the selected one (View
 * selected state) and then tells the listener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> mAdapter;
    private OnTagClickListener mListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.setOnDataChanged(this::fill);
        fill();
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tag = tagView(mAdapter, i);
            tag.setSelected(mAdapter.isSelected(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                mAdapter.select(position);
                // A child's index equals its adapter position, because fill adds one view per
                // position, in order.
                for (int j = 0; j < getChildCount(); j++) getChildAt(j).setSelected(j == position);
                if (mListener != null) mListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    /**
     * This generic helper captures the adapter's T, so the result of getItem can be passed back to
     * getView.
     */
    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
