// Thin alias of com.facebook.drawee.view.DraweeTransition (obfuscated name d): hands on to the served Fresco 1.3.0.
package com.facebook.drawee.view;

import android.transition.TransitionSet;

import com.facebook.drawee.drawable.ScalingUtils;

public final class d {

    private d() {
    }

    /** createTransitionSet(ScaleType, ScaleType) */
    public static TransitionSet a(ScalingUtils.ScaleType fromScale, ScalingUtils.ScaleType toScale) {
        return DraweeTransition.createTransitionSet(fromScale, toScale);
    }
}
