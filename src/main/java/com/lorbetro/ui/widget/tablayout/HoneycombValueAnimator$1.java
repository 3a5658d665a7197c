package com.lorbetro.ui.widget.tablayout;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;

/**
 * Passes every framework frame on to the listener. The animator argument is dropped, so the
 * listener must ask the wrapper for the current value.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class HoneycombValueAnimator$1 implements ValueAnimator.AnimatorUpdateListener {
    final HoneycombValueAnimator outer;
    final AnimationUpdateListener listener;

    HoneycombValueAnimator$1(HoneycombValueAnimator honeycombValueAnimator, AnimationUpdateListener animationUpdateListener) {
        outer = honeycombValueAnimator;
        listener = animationUpdateListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listener.onAnimationUpdate();
    }

}
