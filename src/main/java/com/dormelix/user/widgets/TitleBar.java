/*
 * Inflates base_title_bar into itself and keeps four of its views, and each setter changes one of
 * them. By default the back arrow finishes the hosting activity when the context is an Activity
 * and does nothing otherwise; setOnLeftBackClickListener replaces that listener. The right icons
 * become visible through showIcon, which sets the drawable, the listener and the visibility
 * together.
 */
package com.dormelix.user.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormelix.user.R;

/**
 * A screen's top bar: a back arrow (finishes the activity unless given another listener), a
 * centred title and two optional icons on the right.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView mIvBack;
    private final TextView mTvTitle;
    private final ImageView mIvRightRight;
    private final ImageView mIvRightLeft;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the findViewById calls below, which look up views of this inflated
        // layout.
        inflate(context, R.layout.base_title_bar, this);
        setBackgroundResource(R.color.white);
        mIvBack = findViewById(R.id.base_iv_back);
        mTvTitle = findViewById(R.id.base_tv_title);
        mIvRightRight = findViewById(R.id.base_iv_right_right);
        mIvRightLeft = findViewById(R.id.base_iv_right_left);
        mIvBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    public void setOnLeftBackClickListener(OnClickListener listener) {
        mIvBack.setOnClickListener(listener);
    }

    public void setOnRightImgRightRightAndClickListner(int drawableRes, OnClickListener listener) {
        showIcon(mIvRightRight, drawableRes, listener);
    }

    public void setOnRightImgRightLeftAndClickListner(int drawableRes, OnClickListener listener) {
        showIcon(mIvRightLeft, drawableRes, listener);
    }

    /**
     * Changes only the drawable: the icon's visibility and listener are left as they are, so the
     * icon shows only if it was already visible.
     */
    public void setImgRightLeftReasoure(int drawableRes) {
        mIvRightLeft.setImageResource(drawableRes);
    }

    private static void showIcon(ImageView icon, int drawableRes, OnClickListener listener) {
        icon.setImageResource(drawableRes);
        icon.setOnClickListener(listener);
        icon.setVisibility(View.VISIBLE);
    }
}
