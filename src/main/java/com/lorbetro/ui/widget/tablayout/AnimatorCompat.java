package com.lorbetro.ui.widget.tablayout;

public class AnimatorCompat {
    /**
     * Created once at class load and shared by every createAnimator call.
     */
    static final ValueAnimatorCompatProvider provider = new AnimatorCompat$1();

    static ValueAnimatorCompat createAnimator() {
        return provider.createCompat();
    }
}
