/*
 * Draws the 27 LETTERS in equal-height cells and maps a touch's Y to an index using the same cell
 * height, so a touch lands on the letter drawn there. mYellow is the shared state: touch handling
 * writes it through setYellowPosition, and onDraw reads it to pick the highlight colour. The
 * overlay and the listener are optional and may stay null.
 */
package com.dormelix.user.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letters A-Z and "#" in a column. Touching or dragging over a letter shows it in the
 * overlay, highlights it and tells the listener; setYellowPosition highlights a letter by index.
 */
public class SideLetterBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 matches no index, so nothing is highlighted until a touch or a setYellowPosition call.
     */
    private int mYellow = -1;
    private TextView mOverlay;
    private OnLetterChangedListener mListener;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlay(TextView overlay) {
        mOverlay = overlay;
    }

    public void setYellowPosition(int position) {
        mYellow = position;
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        // The text takes 80% of the smaller of cell height and view width. Example: a 540 px bar
        // has 20 px cells, so the text is 16 px when the bar is at least 20 px wide.
        mPaint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mYellow ? Color.parseColor("#FFB400") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell + mPaint.getTextSize()) / 2 - mPaint.descent() / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mOverlay != null) mOverlay.setVisibility(GONE);
            return true;
        }
        // Example: on a 540 px bar, y = 100 gives 100/540*27 = 5.0, so index 5 ("F"). A drag well
        // above or below the view gives an index outside 0..26, which is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index < 0 || index >= LETTERS.length) return true;
        // While dragging, the listener fires only when the finger enters a different letter, but a
        // new ACTION_DOWN always fires, even on the letter already highlighted.
        if (index != mYellow || action == MotionEvent.ACTION_DOWN) {
            setYellowPosition(index);
            if (mOverlay != null) {
                mOverlay.setText(LETTERS[index]);
                mOverlay.setVisibility(VISIBLE);
            }
            if (mListener != null) mListener.onLetterChanged(LETTERS[index]);
        }
        return true;
    }
}
