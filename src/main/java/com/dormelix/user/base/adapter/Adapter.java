/*
 * Base of the ListView adapters: it holds the context and the caller's list, and answers count,
 * item and id from that list.
 */
package com.dormelix.user.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list; subclasses write getView.
 */
public abstract class Adapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * This is the caller's list itself, so changes to it show once notifyDataSetChanged is called.
     */
    protected List<T> mListData;

    public Adapter(Context context, List<T> listData) {
        mContext = context;
        mListData = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they are not stable across data changes.
        return position;
    }
}
