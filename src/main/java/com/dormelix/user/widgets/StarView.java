/*
 * Creates five ImageView children once in the constructor. setStarMark then gives each child a
 * newly drawn filled or empty star by comparing its index with the rounded mark. The star size is
 * converted from dp to pixels once, and that value sets both the padding and each drawable's
 * intrinsic size. Subclasses pass their own size through the protected constructor.
 */
package com.dormelix.user.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars of which the first mark (rounded) are filled.
 */
public class StarView extends LinearLayout {
    private static final int FILLED = Color.parseColor("#FFB400");
    private static final int EMPTY = Color.parseColor("#DDDDDD");
    private final int mSizePx;
    private float mMark;

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 16);
    }

    protected StarView(Context context, AttributeSet attrs, int sizeDp) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Example: 16 dp at density 2.0 gives 32 px, so each star gets 4 px of padding on each
        // side.
        mSizePx = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(mSizePx / 8, 0, mSizePx / 8, 0);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStarMark(0);
    }

    public void setStarMark(float mark) {
        mMark = mark;
        // Math.round rounds halves up, so a mark of 2.5 fills three stars and 2.4 fills two, while
        // mMark keeps the unrounded value.
        for (int i = 0; i < 5; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(star(i < Math.round(mark) ? FILLED : EMPTY));
        }
    }

    protected float getStarMark() {
        return mMark;
    }

    /** A five-pointed star of the view's star size in the given colour. */
    private ShapeDrawable star(int color) {
        Path path = new Path();
        // Ten points, 36 degrees apart and starting straight up at -90 degrees, alternate between
        // radius 50 (the tips) and radius 20 (the inner corners). They lie in a 100x100 box that
        // PathShape scales to the drawable size.
        for (int p = 0; p < 10; p++) {
            double r = p % 2 == 0 ? 50 : 20;
            double a = Math.PI * p / 5 - Math.PI / 2;
            float x = (float) (50 + r * Math.cos(a));
            float y = (float) (52 + r * Math.sin(a));
            if (p == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        ShapeDrawable d = new ShapeDrawable(new PathShape(path, 100, 100));
        d.getPaint().setColor(color);
        d.setIntrinsicWidth(mSizePx);
        d.setIntrinsicHeight(mSizePx);
        return d;
    }
}
