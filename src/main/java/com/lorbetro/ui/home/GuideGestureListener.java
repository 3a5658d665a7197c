/*
 * Gesture listener that opens home from the guide when an upward, mostly vertical fling starts
 * inside the current page's horizontal slice of the screen.
 */
package com.lorbetro.ui.home;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * An upward fling that starts in the current page's third of the screen opens home from
 * SplashFragment's guide.
 */
class GuideGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final SplashFragment fragment;

    GuideGestureListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Either event can be null when the gesture detector did not see the full gesture. Such
        // flings are ignored.
        if (e1 == null || e2 == null) {
            return false;
        }
        // Example: pageWidth 360 and current item 2 give a slice from 720 to 1080 in raw screen x.
        float touchLeft = fragment.pageWidth * fragment.mViewPager.getCurrentItem();
        float touchRight = fragment.pageWidth + touchLeft;
        if (e1.getRawX() >= touchLeft && e1.getRawX() <= touchRight
                && e1.getRawY() - e2.getRawY() > 20 && Math.abs(velocityX) < Math.abs(velocityY)) {
            fragment.openHome();
            // Returning true marks the fling as consumed.
            return true;
        }
        return false;
    }
}
