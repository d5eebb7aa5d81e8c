package com.dormelix.user.widgets.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes the tag views of a TagFlowLayout from a list it keeps (changes to that list show after
 * notifyDataChanged). setSelectedList names the tags shown selected when the views are made.
 */
public abstract class TagAdapter<T> {
    private final List<T> mData;
    private final Set<Integer> mSelected = new HashSet<>();
    private Runnable mOnChanged;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setSelectedList(int... positions) {
        select(positions);
        notifyDataChanged();
    }

    void select(int... positions) {
        mSelected.clear();
        for (int p : positions) mSelected.add(p);
    }

    boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    public void notifyDataChanged() {
        if (mOnChanged != null) mOnChanged.run();
    }

    void setOnDataChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }
}
