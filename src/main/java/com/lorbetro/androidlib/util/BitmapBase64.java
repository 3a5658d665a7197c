/*
 * Compresses a Bitmap with the given format and quality and returns the bytes as Base64 text.
 */
package com.lorbetro.androidlib.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapBase64 {
	private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	private static int[] toInt = new int[128];

	static {
		for(int i=0; i< alphabet.length; i++){
			toInt[alphabet[i]]= i;
		}
	}

	/**
	 * bitmap转base 64
	 * CompressFormat
	 * Bitmap.CompressFormat.PNG
	 * Bitmap.CompressFormat.JPEG
	 * */
	public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int count){
		// count is passed to compress as the quality, 0 to 100, which PNG ignores because it is
		// lossless; Base64.DEFAULT wraps its output, so the text contains line breaks.
		ByteArrayOutputStream baos=new  ByteArrayOutputStream();
		bitmap.compress(compressFormat, count, baos);
		String base64= Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		return base64;
	}
}
