package com.dormelix.user.widgets.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels between the rows of a vertical list (none before the first).
 */
public class SpaceListItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpaceListItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? mSpace : 0;
    }
}
