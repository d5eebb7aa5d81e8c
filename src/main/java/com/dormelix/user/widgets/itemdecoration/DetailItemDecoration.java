/*
 * Works with adapter positions counted after the headers. The column comes from the layout params'
 * span index when the layout manager supplies one, and from position modulo spanCount otherwise.
 */
package com.dormelix.user.widgets.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing for a grid (or staggered grid) of spanCount columns below headerCount header rows:
 * headers get none; each cell gets space pixels around it, shared evenly between neighbours.
 */
public class DetailItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mHeaderCount;
    private final int mSpanCount;

    public DetailItemDecoration(int space, int headerCount, int spanCount) {
        mSpace = space;
        mHeaderCount = headerCount;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - mHeaderCount;
        if (position < 0) return;
        int column = position % mSpanCount;
        Object lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        // Each cell's left and right offsets add up to space*(spanCount+1)/spanCount, so all cells
        // stay equal in width. Example: with space 30 and 3 columns, column 0 gets 30 left and 10
        // right, column 1 gets 20 and 20, and column 2 gets 10 and 30, which makes every inner gap
        // 30.
        outRect.left = mSpace - column * mSpace / mSpanCount;
        outRect.right = (column + 1) * mSpace / mSpanCount;
        // Only the first spanCount cells get a top gap; later rows take their gap from the bottom
        // offset of the cells above.
        outRect.top = position < mSpanCount ? mSpace : 0;
        outRect.bottom = mSpace;
    }
}
