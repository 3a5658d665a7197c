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

/** Image helpers of the older screens: save, blur, thumbnails and picked images' paths. */
public class ImageUtils {

    /** Saves the bitmap as JPEG at filePath (its folder made when missing). */
    public static void saveImageToSD(Context ctx, String filePath, Bitmap bitmap, int quality)
            throws IOException {
        if (bitmap == null) {
            return;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * A blurred copy: the image is shrunk by the radius and stretched back with filtering. With
     * recycle the source bitmap is freed.
     */
    public static Bitmap blurBitmap(Bitmap source, float radius, boolean recycle) {
        if (source == null) {
            return null;
        }
        int w = Math.max(1, (int) (source.getWidth() / Math.max(1f, radius)));
        int h = Math.max(1, (int) (source.getHeight() / Math.max(1f, radius)));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        if (small != blurred && small != source) {
            small.recycle();
        }
        if (recycle && source != blurred) {
            source.recycle();
        }
        return blurred;
    }

    /** The image at filePath decoded at about width x height or larger. */
    public static Bitmap loadImgThumbnail(String filePath, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /** The path of a file:// address; "" for any other. */
    public static String getAbsolutePathFromNoStandardUri(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return "";
    }

    /** The file path of a picture the media store holds; "" when it names none. */
    public static String getAbsoluteImagePath(Activity context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            return "";
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }
}
