/*
 * Converts between bytes and Base64 with Android's Base64. decode expects the URL-safe alphabet,
 * and encodeToBase64 compresses a bitmap before encoding its bytes.
 */
package com.ixdanix.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Util {

    /** Decodes a URL-safe Base64 text, such as the middle part of an access token. */
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.URL_SAFE);
    }

    public static String encodeToBase64(Bitmap bmp, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(format, quality, out);
        // NO_WRAP keeps the output on a single line instead of inserting line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
