/*
 * TabLayout's slide uses only the end callback, to snap the indicator into place.
 */
package com.lorbetro.ui.widget.tablayout;

/**
 * Start, end and cancel of a ValueAnimatorImpl. A cancel is followed by an end.
 */
interface AnimationStateListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
}
