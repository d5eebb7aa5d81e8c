package com.dormelix.user.utils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Reports how far a ListView's content has scrolled, in pixels. Rows above the first visible one
 * count with the height they had when last laid out.
 */
public abstract class OnScrollYListener implements AbsListView.OnScrollListener {

    private final ListView listView;
    private final SparseIntArray rowHeights = new SparseIntArray();
    private int lastY;

    public OnScrollYListener(ListView listView) {
        this.listView = listView;
    }

    /** overY: this scroll went further down the list than the last report. */
    protected abstract void onScrollY(int scrollY, boolean overY);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = listView.getChildAt(0);
        if (first == null) {
            return;
        }
        int divider = listView.getDividerHeight();
        for (int i = 0; i < listView.getChildCount(); i++) {
            rowHeights.put(firstVisibleItem + i, listView.getChildAt(i).getHeight() + divider);
        }
        int y = listView.getPaddingTop() - first.getTop();
        for (int i = 0; i < firstVisibleItem; i++) {
            y += rowHeights.get(i);
        }
        onScrollY(y, y > lastY);
        lastY = y;
    }
}
