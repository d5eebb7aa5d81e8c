package com.dormelix.user.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that does not page by swiping: only setCurrentItem moves it (its tabs drive it,
 * and nothing moves the tabs back when the page changes).
 */
public class FixedViewPage extends ViewPager {
    public FixedViewPage(Context context) {
        super(context);
    }

    public FixedViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
