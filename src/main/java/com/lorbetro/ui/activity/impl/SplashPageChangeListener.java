/*
 * Keeps SplashActivity's current page and dot indicator in step with the pager. It writes the
 * activity's field directly, so both must stay in the same package.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.view.ViewPager;

class SplashPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The gesture listener reads currentPage to tell when the last page is showing.
        activity.currentPage = position;
        activity.updateDots(position);
    }
}
