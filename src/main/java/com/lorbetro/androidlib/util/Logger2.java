package com.lorbetro.androidlib.util;

import android.util.Log;

/**
 * The later version's name for LogUtil: the same tagged logging (debug, info, error), plus the
 * debug level under the names the later code calls, log and d, and debug with a tag of its own.
 */
public class Logger2 extends LogUtil {

	public static void log(String message){
		StackTraceElement e = Thread.currentThread().getStackTrace()[3];
		Log.d(getSimpleFileName(e), buildLogPrefix(e) + message);
	}

	public static void d(String message){
		StackTraceElement e = Thread.currentThread().getStackTrace()[3];
		Log.d(getSimpleFileName(e), buildLogPrefix(e) + message);
	}

	public static void debug(String tag, String message){
		Log.d(tag, message);
	}
}
