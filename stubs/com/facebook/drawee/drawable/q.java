// Thin alias of com.facebook.drawee.drawable.ScalingUtils.ScaleType (obfuscated name q): hands on to the served Fresco 1.3.0.
package com.facebook.drawee.drawable;

public final class q {

    private q() {
    }

    /** FIT_START */
    public static final ScalingUtils.ScaleType b = ScalingUtils.ScaleType.FIT_START;
    /** CENTER_CROP */
    public static final ScalingUtils.ScaleType g = ScalingUtils.ScaleType.CENTER_CROP;
}
