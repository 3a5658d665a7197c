/*
 * Page change listener that keeps SplashFragment's dots in step with the guide pages and opens
 * home when the pager rests on page index 2.
 */
package com.lorbetro.ui.home;

import android.support.v4.view.ViewPager;

/**
 * Moves SplashFragment's dots with the guide pages; the third page fully in place opens home.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    private final SplashFragment fragment;

    GuidePageChangeListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Offset 0 and zero pixels at position 2 mean the third page sits exactly in place, not
        // mid-swipe.
        if (position == 2 && positionOffset == 0 && positionOffsetPixels == 0) {
            fragment.openHome();
        }
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
