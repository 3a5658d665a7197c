/*
 * Static helpers over files, bitmaps and media store queries; none of them keeps state between
 * calls.
 */
package com.lorbetro.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Picture files of the older screens: read a saved picture, save one as JPEG, blur one. */
public class ImageUtils {

    /** The picture saved at the path, or null when there is none. */
    public static Bitmap getBitmapByPath(String filePath) {
        // decodeFile also returns null for a file it cannot decode, so null covers both cases.
        return new File(filePath).exists() ? BitmapFactory.decodeFile(filePath) : null;
    }

    /** Saves the picture as a JPEG of that quality, making its folder. */
    public static void saveImageToSD(Context context, String filePath, Bitmap bitmap, int quality)
            throws IOException {
        File file = new File(filePath);
        // Creates any missing parent folders; a folder that already exists is fine.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // Closed in finally, so a failing compress still releases the file.
            out.close();
        }
    }

    /** A blurred copy (by scaling down by the radius and back up); the source is kept unless it may be reused. */
    public static Bitmap blurBitmap(Bitmap source, float radius, boolean canReuseInBitmap) {
        // The radius is rounded to a whole scale factor of at least 1. Radius 4.4 shrinks a
        // 400x300 picture to 100x75 and scales it back; a radius under 0.5 keeps the full size.
        int factor = Math.max(1, Math.round(radius));
        // Math.max keeps each side at least one pixel for very large radii.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / factor),
                Math.max(1, source.getHeight() / factor), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        // With factor 1 the scaled bitmaps can be the source itself, and recycling it would then
        // destroy the result.
        if (canReuseInBitmap && blurred != source) {
            source.recycle();
        }
        return blurred;
    }

    /** The picture at the path scaled to fit the width and height, or null. */
    public static Bitmap loadImgThumbnail(String filePath, int width, int height) {
        Bitmap bitmap = getBitmapByPath(filePath);
        // Scaled to exactly width by height, without keeping the aspect ratio.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The file path of a "file://" picture address; "" for any other address. */
    public static String getAbsolutePathFromNoStandardUri(Uri uri) {
        return uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : "";
    }

    /** The file path of a picture from the media store; null when it has none. */
    public static String getAbsoluteImagePath(Activity context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Reads the DATA column of the first row, and no row gives null; finally closes the
            // cursor even when the column lookup throws.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }
}
