// Stand-in for JMessage's BitmapUtils (the vendor's IM SDK, never used here): the power-of-two
// sample size that brings an image's longer side down to at most the given size.
package cn.jpush.im.android.download;

import android.graphics.BitmapFactory;

public final class BitmapUtils {
    public static int calculateSampleSize(BitmapFactory.Options options, int maxSide) {
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (side / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
