package com.lorbetro.ui.widget.tablayout;

import android.os.Build;

/**
 * Each call checks the SDK level and hides the chosen implementation behind ValueAnimatorCompat.
 */
final class AnimatorCompat$1 implements ValueAnimatorCompatProvider {

    @Override
    public ValueAnimatorCompat createCompat() {
        ValueAnimatorImpl honeycombValueAnimator;
        // framework ValueAnimator from API 12 on, legacy implementation below
        if (Build.VERSION.SDK_INT >= 12) {
            honeycombValueAnimator = new HoneycombValueAnimator();
        } else {
            honeycombValueAnimator = new LegacyValueAnimator();
        }
        return new ValueAnimatorCompat(honeycombValueAnimator);
    }
}
