package com.dormelix.user.widgets.layoutManager;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid of the shop's goods list.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
