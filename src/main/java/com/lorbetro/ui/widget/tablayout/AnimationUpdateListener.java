/*
 * TabLayout's listener scrolls the row and moves the indicator on every frame.
 */
package com.lorbetro.ui.widget.tablayout;

/**
 * Called on every frame of a ValueAnimatorImpl; the listener reads the value from the animator.
 */
interface AnimationUpdateListener {
    void onAnimationUpdate();
}
