/*
 * Pager adapter that serves SplashFragment's page views, using each view itself as the page key.
 */
package com.lorbetro.ui.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The guide pages of SplashFragment; each page view is its own key.
 */
class GuidePagerAdapter extends PagerAdapter {

    private final SplashFragment fragment;

    GuidePagerAdapter(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the views themselves, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is added and returned. A view can have only one parent, so
        // destroyItem must remove it before it is added again.
        container.addView(fragment.pageViews.get(position));
        return fragment.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, which finds the same instance instantiateItem added.
        container.removeView(fragment.pageViews.get(position));
    }
}
