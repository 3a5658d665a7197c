/*
 * Forwards the dp-to-pixel conversion to DensityUtil.dpToPx through a static method.
 */
package com.ixdanix.util;

import com.lorbetro.androidlib.util.DensityUtil;

/** Density-independent pixels to pixels (DensityUtil) under the name the older screens use. */
public class DpAndPx {

    public static float convertDpToPixel(float dp) {
        return DensityUtil.dpToPx(dp);
    }
}
