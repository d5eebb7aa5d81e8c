/*
 * Feeds a ViewPager from a ready-made list of ImageViews. Each page is added to the container when
 * instantiated and removed when destroyed, and the ImageView itself serves as the page key.
 */
package com.dormelix.user.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One guide image per page.
 */
public class GuidePagerAdapter extends PagerAdapter {
    /**
     * The list is not copied, and its size is the page count.
     */
    private List<ImageView> mViews;

    public GuidePagerAdapter(List<ImageView> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The ImageView is both the page and its key, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
