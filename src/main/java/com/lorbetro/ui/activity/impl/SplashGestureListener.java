/*
 * Reports a fling as handled only on the third splash page (currentPage 2), and only when the
 * motion is mostly horizontal and moves leftward by at least swipeThreshold pixels. With a
 * threshold of 100, a start x of 500 and an end x of 350 give 150, which returns true. Every other
 * fling returns false.
 */
package com.lorbetro.ui.activity.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SplashGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SplashActivity activity;

    SplashGestureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {

        if (activity.currentPage == 2) { // 是第三页
            if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1
                    .getY() - e2.getY())) {
                // This test also admits rightward swipes of the same size, but only the leftward
                // test inside returns true.
                if (e1.getX() - e2.getX() <= -activity.swipeThreshold
                        || e1.getX() - e2.getX() >= activity.swipeThreshold) {

                    if (e1.getX() - e2.getX() >= activity.swipeThreshold) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
