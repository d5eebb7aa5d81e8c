package com.dormelix.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Five stars the user rates with: touching star n selects n stars and tells the listener.
 */
public class RatingBarView extends StarView {

    public interface OnStarChangeListener {
        /** pressState is the MotionEvent action of the touch. */
        void OnStarChanged(float countSelected, int pressState);
    }

    private OnStarChangeListener mListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 30);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    public void setSelectedNumber(float count) {
        setStarMark(count);
    }

    public float getSelectedNumber() {
        return getStarMark();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = 1;
        while (n < getChildCount() && event.getX() >= getChildAt(n).getLeft()) n++;
        setSelectedNumber(n);
        if (mListener != null) mListener.OnStarChanged(n, event.getAction());
        return true;
    }
}
