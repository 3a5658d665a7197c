/*
 * Logs at the debug and info levels; the tagless calls take their tag and message prefix from the
 * calling method's stack frame, using getSimpleFileName and buildLogPrefix from LogUtil, while
 * debug and info use the tag the caller passes.
 */
package com.lorbetro.androidlib.util;

import android.util.Log;

/**
 * The later version's name for LogUtil: the same tagged logging (debug, info, error), plus the
 * debug level under the names the later code calls, log and d, debug and info with a tag of their own, and json.
 */
public class Logger2 extends LogUtil {

	public static void log(String message){
		// Index 3 is a fixed depth into the calling thread's stack, so the frame chosen depends on
		// how deep the call sits; calling log through another helper method makes the tag and
		// prefix name that helper instead of its caller.
		StackTraceElement e = Thread.currentThread().getStackTrace()[3];
		Log.d(getSimpleFileName(e), buildLogPrefix(e) + message);
	}

	public static void d(String message){
		StackTraceElement e = Thread.currentThread().getStackTrace()[3];
		Log.d(getSimpleFileName(e), buildLogPrefix(e) + message);
	}

	/**
	 * Passes the tag and message straight to the platform log, without reading the stack.
	 */
	public static void debug(String tag, String message){
		Log.d(tag, message);
	}

	public static void info(String tag, String message){
		Log.i(tag, message);
	}

	/**
	 * Logs the text as given at debug level, with the same stack-based tag and prefix as log; the
	 * text is not parsed or reformatted.
	 */
	public static void json(String json){
		StackTraceElement e = Thread.currentThread().getStackTrace()[3];
		Log.d(getSimpleFileName(e), buildLogPrefix(e) + json);
	}
}
