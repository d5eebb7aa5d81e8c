package com.dormelix.user.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The custom view of a news category tab: its name, dark when the tab is selected, grey otherwise.
 */
public class NewsTabView extends FrameLayout {
    private final TextView mText;

    public NewsTabView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setTextSize(15);
        mText.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#222222"), Color.parseColor("#999999")}));
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public NewsTabView setText(String text) {
        mText.setText(text);
        return this;
    }
}
