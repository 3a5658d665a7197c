package com.lorbetro.ui.widget.tablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;

/**
 * Relays start, end and cancel without arguments. Other callbacks keep the adapter's empty
 * defaults. A framework cancel is followed by end, so listeners see both.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class HoneycombValueAnimator$2 extends AnimatorListenerAdapter {
    final HoneycombValueAnimator outer;
    final AnimationStateListener listener;

    HoneycombValueAnimator$2(final HoneycombValueAnimator honeycombValueAnimator, AnimationStateListener animationStateListener) {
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
