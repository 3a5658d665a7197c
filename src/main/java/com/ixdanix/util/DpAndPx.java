package com.ixdanix.util;

import com.lorbetro.util.TDevice;

public class DpAndPx {

    public static float convertDpToPixel(float dp) {
        return TDevice.dpToPixel(dp);
    }
}
