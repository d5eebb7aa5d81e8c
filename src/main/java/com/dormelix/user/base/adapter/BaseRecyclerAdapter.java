/*
 * Binds rows through BaseQuickAdapter from a single layout id, and its convert step forwards each
 * row's holder and item to the subclass's convertView.
 */
package com.dormelix.user.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter whose subclasses fill one row in convertView.
 */
public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public abstract void convertView(BaseViewHolder helper, T item);

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // BaseQuickAdapter calls convert for each bound row, and this passes the call on
        // unchanged.
        convertView(helper, item);
    }
}
