package com.lorbetro.ui.widget.tablayout;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

/**
 * Adapter that forwards every call to one framework ValueAnimator. It needs the API level where
 * that class exists.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class HoneycombValueAnimator extends ValueAnimatorImpl {

    final ValueAnimator animator;

    HoneycombValueAnimator() {
        animator = new ValueAnimator();
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void setFloatValues(float from, float to) {
        animator.setFloatValues(from, to);
    }

    @Override
    public void setIntValues(int from, int to) {
        animator.setIntValues(from,to);
    }

    @Override
    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void addListener(final AnimationStateListener listener) {
        // Each registration adds a new framework listener wrapping the given one. Adding the same
        // listener twice makes it fire twice.
        animator.addListener(new HoneycombValueAnimator$2(this, listener));
    }

    @Override
    public void addUpdateListener(final AnimationUpdateListener listener) {
        animator.addUpdateListener(new HoneycombValueAnimator$1(this, listener));
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public int getAnimatedValue() {
        // Only valid after setIntValues. With float values the boxed result is a Float, and this
        // cast throws ClassCastException.
        return (Integer)animator.getAnimatedValue();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

}
