/*
 * Encodes a string with ZXing's MultiFormatWriter into a BitMatrix requested at 600 by 200, then
 * copies each module into an ARGB bitmap pixel by pixel.
 */
package com.lorbetro.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 条形码图片
 */
public class BarcodeUtil {
    private static final int WIDTH = 600;
    private static final int HEIGHT = 200;

    /**
     * Draws the code as a black-on-white barcode: EAN-13 for 13 digits with a valid check digit,
     * Code 128 for anything else.
     */
    public static Bitmap encode(String contents) throws WriterException {
        BitMatrix matrix;
        try {
            // Exactly thirteen digits selects EAN-13; shorter, longer or non-digit strings go
            // straight to Code 128.
            BarcodeFormat format = contents.matches("\\d{13}") ? BarcodeFormat.EAN_13 : BarcodeFormat.CODE_128;
            matrix = new MultiFormatWriter().encode(contents, format, WIDTH, HEIGHT);
        } catch (IllegalArgumentException e) {
            // a wrong EAN check digit
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, WIDTH, HEIGHT);
        }
        // The bitmap takes the matrix's own size rather than the requested constants.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: with width 600, module (5, 2) lands at 2 * 600 + 5 = 1205.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
