/*
 * The contract shared by the animator implementations. TabLayout reaches it only through
 * ValueAnimatorCompat: it sets the values, duration and interpolator before start and reads the
 * value and fraction from its update listener.
 */
package com.lorbetro.ui.widget.tablayout;

import android.view.animation.Interpolator;

/**
 * An animator running from one value to another, implemented by the framework ValueAnimator
 * (HoneycombValueAnimator) or by frame callbacks (LegacyValueAnimator).
 */
abstract class ValueAnimatorImpl {

    public abstract void start();

    public abstract void setFloatValues(float from, float to);

    public abstract void setIntValues(int from, int to);

    public abstract void setDuration(long duration);

    public abstract void setInterpolator(Interpolator interpolator);

    public abstract void addListener(AnimationStateListener listener);

    public abstract void addUpdateListener(AnimationUpdateListener listener);

    public abstract boolean isRunning();

    /**
     * The current value between the two int values.
     */
    public abstract int getAnimatedValue();

    public abstract void cancel();

    /**
     * LegacyValueAnimator returns the interpolated fraction, the same one its getAnimatedValue
     * uses.
     */
    public abstract float getAnimatedFraction();

    public abstract long getDuration();
}
