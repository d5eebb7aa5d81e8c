package com.dormelix.user.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's refresh layout.
 */
public class MainRefreshLoadMoreLayout extends RefreshLoadMoreLayout {

    public MainRefreshLoadMoreLayout(Context context) {
        super(context);
    }

    public MainRefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The spinner is drawn over the content, which never moves down with it; kept for callers. */
    public void setEnableHeaderTranslationContent(boolean enabled) {
    }
}
