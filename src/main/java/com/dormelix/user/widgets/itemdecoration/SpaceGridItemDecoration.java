package com.dormelix.user.widgets.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels between the columns and between the rows of a grid of spanCount columns,
 * keeping all cells the same width.
 */
public class SpaceGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mSpanCount;

    public SpaceGridItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % mSpanCount;
        outRect.left = column * mSpace / mSpanCount;
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        outRect.top = position >= mSpanCount ? mSpace : 0;
    }
}
