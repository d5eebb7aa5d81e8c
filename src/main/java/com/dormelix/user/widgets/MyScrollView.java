/*
 * Extends ScrollView so that the one listener set through setOnScrollListener receives the new
 * vertical offset each time the platform calls onScrollChanged. Setting another listener replaces
 * the old one, and null turns reporting off.
 */
package com.dormelix.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position to one listener.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener mListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only t, the new top offset in pixels, is passed on; the horizontal and previous offsets
        // are dropped.
        if (mListener != null) mListener.onScroll(t);
    }
}
