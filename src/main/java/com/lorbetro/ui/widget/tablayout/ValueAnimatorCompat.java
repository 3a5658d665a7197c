/*
 * Wraps a ValueAnimatorImpl and passes each call on unchanged, so TabLayout works with one type
 * whichever implementation is behind it. Only int values are exposed, and getAnimatedIntValue
 * returns the impl's getAnimatedValue.
 */
package com.lorbetro.ui.widget.tablayout;

import android.view.animation.Interpolator;

/**
 * Platform-independent animator used by TabLayout; made by AnimatorCompat.createAnimator.
 */
class ValueAnimatorCompat {
    /**
     * Set once in the constructor; every method goes straight to it.
     */
    private final ValueAnimatorImpl impl;

    ValueAnimatorCompat(ValueAnimatorImpl impl) {
        this.impl = impl;
    }

    public void start() {
        impl.start();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public void cancel() {
        impl.cancel();
    }

    public void setIntValues(int from, int to) {
        impl.setIntValues(from, to);
    }

    public void setDuration(long duration) {
        impl.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    public void addListener(AnimationStateListener listener) {
        impl.addListener(listener);
    }

    public void addUpdateListener(AnimationUpdateListener listener) {
        impl.addUpdateListener(listener);
    }

    /**
     * The current int between the values given to setIntValues; LegacyValueAnimator rounds it from
     * the interpolated fraction.
     */
    public int getAnimatedIntValue() {
        return impl.getAnimatedValue();
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }
}
