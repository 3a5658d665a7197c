/*
 * Builds ValueAnimatorCompat wrappers through one shared static provider, which picks the backing
 * implementation from the device's SDK level each time an animator is created.
 */
package com.lorbetro.ui.widget.tablayout;

import android.os.Build;

public class AnimatorCompat {
    /**
     * Every createAnimator call goes through this single provider, so replacing it changes how all
     * animators in the package are built.
     */
    static final ValueAnimatorCompatProvider provider = new SdkLevelAnimatorProvider();

    static ValueAnimatorCompat createAnimator() {
        return provider.createCompat();
    }

    static final class SdkLevelAnimatorProvider implements ValueAnimatorCompatProvider {

        @Override
        public ValueAnimatorCompat createCompat() {
            ValueAnimatorImpl animatorImpl;
            // framework ValueAnimator from API 12 on, legacy implementation below
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                animatorImpl = new HoneycombValueAnimator();
            } else {
                animatorImpl = new LegacyValueAnimator();
            }
            // A fresh implementation and wrapper are built per call, so animators never share
            // state.
            return new ValueAnimatorCompat(animatorImpl);
        }
    }
}
