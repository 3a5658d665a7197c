/*
 * Bitmap helpers that decode an image file, turning a missing file or an out-of-memory error into
 * null, stretch a bitmap to an exact size, and turn a media or file Uri into a filesystem path.
 * decodeFileScaled chains decodeFile and scaleBitmap, and a null from decoding passes through as
 * null.
 */
package com.lorbetro.androidlib.util;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BitmapUtil {

    /**
     * 缩放到指定宽高
     *
     * @return bitmap 为 null 时返回 null
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        Bitmap newBmp = null;

        if (bitmap != null) {
            // 得到图片的宽，高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Each axis gets its own factor, so the aspect ratio is not kept: 400x200 scaled to
            // 100x100 gives 0.25 and 0.5.
            float scaleWidth = (float) w / width;
            float scaleHeight = (float) h / height;

            matrix.postScale(scaleWidth, scaleHeight);

            // Filtering is on, so the resampled pixels are smoothed rather than picked nearest.
            newBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                    true);
        }
        return newBmp;
    }



    public static Bitmap decodeFile(String fileName) {
        // Null options mean BitmapFactory defaults, decoding at full size.
        return decodeFile(fileName, null);
    }

    public static Bitmap decodeFileScaled(String fileName, int dstWidth, int dstHeight) {
        Bitmap bmp, newBmp;
        bmp = decodeFile(fileName);
        newBmp = scaleBitmap(bmp, dstWidth, dstHeight);

        return newBmp;
    }


	/**
	 * 从文件创建图片<br/>
	 * 仅创建不致引起out of memory错的图片
	 *
	 * @param fileName	图片文件名
	 *
     * @return Bitmap	创建失败返回null
     */
	public static Bitmap decodeFile(String fileName, BitmapFactory.Options options) {
		Bitmap bm = null;

		File file = new File(fileName);
		FileInputStream iis = null;

		try
		{
			iis = new FileInputStream(file);
			// An OutOfMemoryError while decoding leaves bm null instead of reaching the caller.
			bm = BitmapFactory.decodeStream(iis, null, options);
		}
		catch(FileNotFoundException e) {
		}//出现内存不够错就停止创建
		catch(OutOfMemoryError e){
		}
		finally {
			try{
				iis.close();
			}
			catch(Exception e){
			}
		}
		return bm;
	}
	
	public static String getPathFromUri(Activity act, Uri srcUri) { 
		String path = ""; 
		// managedQuery hands the cursor to the Activity, so it is not closed here; with no cursor
		// or no rows the result is "".
		Cursor cursor = act.managedQuery(srcUri,  
			new String[]{ MediaStore.Images.Media.DATA }, 
			null, null, null); 
		if (cursor != null) 
		{ 
			int column_index = 
				cursor.getColumnIndexOrThrow(  
					MediaStore.Images.Media.DATA); 
			if (cursor.getCount() > 0 && cursor.moveToFirst()) 
				path = cursor 
					.getString(column_index); 
		} 
		return path; 
	}

    public static String uriToSdcardPath(Uri uri) {
		String sdcardPath = null;

        String uriStr = Uri.decode(uri.toString());
        String prefix1 = "file:///sdcard" + File.separator;
        String prefix2 = "file:///mnt/sdcard" + File.separator;

        if (uriStr.startsWith(prefix1)) {
            sdcardPath = Environment.getExternalStorageDirectory().getPath() + File.separator + uriStr.substring(prefix1.length());
        }
        else if (uriStr.startsWith(prefix2)) {
            sdcardPath = Environment.getExternalStorageDirectory().getPath() + File.separator + uriStr.substring(prefix2.length());
        }

		return sdcardPath;
	}
}
