/*
 * Adapts the framework ValueAnimator to the ValueAnimatorImpl contract by forwarding each call to
 * one wrapped instance. Listener registration wraps the code's own argument-free callbacks in
 * relay objects, so framework events reach them without exposing any Animator type to callers.
 * Reading the animated value assumes integer values were set, since getAnimatedValue casts the
 * framework's boxed value to Integer.
 */
package com.lorbetro.ui.widget.tablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class HoneycombValueAnimator extends ValueAnimatorImpl {

    /**
     * Every setter, query and listener of this wrapper acts on this one instance, created when the
     * wrapper is.
     */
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
        // Each call adds a new relay, so registering the same listener twice makes it receive
        // every state event twice.
        animator.addListener(new StateRelay(this, listener));
    }

    @Override
    public void addUpdateListener(final AnimationUpdateListener listener) {
        animator.addUpdateListener(new UpdateRelay(this, listener));
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public int getAnimatedValue() {
        // The framework returns a boxed Object; after setIntValues it is an Integer, but after
        // setFloatValues it is a Float and this cast throws ClassCastException.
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


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    static class UpdateRelay implements ValueAnimator.AnimatorUpdateListener {
        final HoneycombValueAnimator outer;
        final AnimationUpdateListener listener;

        UpdateRelay(HoneycombValueAnimator honeycombValueAnimator, AnimationUpdateListener animationUpdateListener) {
            outer = honeycombValueAnimator;
            listener = animationUpdateListener;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            listener.onAnimationUpdate();
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    static class StateRelay extends AnimatorListenerAdapter {
        final HoneycombValueAnimator outer;
        final AnimationStateListener listener;

        StateRelay(final HoneycombValueAnimator honeycombValueAnimator, AnimationStateListener animationStateListener) {
            super();
            outer = honeycombValueAnimator;
            listener = animationStateListener;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            listener.onAnimationCancel();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            listener.onAnimationEnd();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            listener.onAnimationStart();
        }

    }
}
