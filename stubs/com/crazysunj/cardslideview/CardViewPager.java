// Stand-in for the CardSlideView library: a ViewPager showing one card per item (the view made by
// the CardHandler), neighbours peeking in at the sides and shrunk by the transformer's rate.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CardViewPager extends ViewPager {
    private int mode;

    public CardViewPager(Context context) {
        this(context, null);
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Cards are plain views here, so the FragmentManager is not needed. */
    public <T> void bind(FragmentManager fm, final CardHandler<T> handler, final List<T> data) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View card = handler.onBind(getContext(), data.get(position), position, mode);
                container.addView(card);
                return card;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    /** Side cards move maxOffset pixels toward the centre and shrink by scaleRate. */
    public void setCardTransformer(final int maxOffset, final float scaleRate) {
        setPageTransformer(false, (page, position) -> {
            float distance = Math.min(1f, Math.abs(position));
            page.setScaleX(1 - scaleRate * distance);
            page.setScaleY(1 - scaleRate * distance);
            page.setTranslationX(-Math.signum(position) * maxOffset * distance);
        });
    }

    /** Gap between cards, in dp. */
    public void setCardMargin(int margin) {
        setPageMargin(dp(margin));
    }

    /** Room at each side where the neighbouring cards show, in dp. */
    public void setCardPadding(int padding) {
        setPadding(dp(padding), getPaddingTop(), dp(padding), getPaddingBottom());
        setClipToPadding(false);
    }

    /** Rebuilds the cards, binding them with the given mode. */
    public void notifyUI(int mode) {
        this.mode = mode;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
