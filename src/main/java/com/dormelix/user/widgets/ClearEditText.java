/*
 * Keeps a clear icon in the right compound-drawable slot only while the field holds text. The
 * constructor picks the icon once and showClear swaps it in or out. onTextChanged calls showClear
 * on every edit, and onTouchEvent treats a release inside the right padding as a tap on the icon.
 */
package com.dormelix.user.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its end while it holds text; tapping the icon empties it.
 * The icon is the layout's drawableRight/End, or the system's clear icon.
 */
public class ClearEditText extends EditText {
    private Drawable mClear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The relative end drawable is tried first and then the plain right one, so either layout
        // attribute can supply the icon.
        mClear = getCompoundDrawablesRelative()[2];
        if (mClear == null) mClear = getCompoundDrawables()[2];
        if (mClear == null) mClear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws with a drawable's existing bounds, so they are set once here
        // at the icon's intrinsic size.
        mClear.setBounds(0, 0, mClear.getIntrinsicWidth(), mClear.getIntrinsicHeight());
        showClear(length() > 0);
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are carried over; only the right slot changes.
        setCompoundDrawables(d[0], d[1], show ? mClear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the whole right padding strip, which includes the icon. setText("") then
        // fires onTextChanged, which hides the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run inside super's constructor, before mClear is assigned, and this
        // null check skips that early call.
        if (mClear != null) showClear(text.length() > 0);
    }
}
