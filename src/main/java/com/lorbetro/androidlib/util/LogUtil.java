/*
 * Logs through android.util.Log, using as tag the calling file's name without its extension, which
 * is found by walking the current thread's stack.
 */
package com.lorbetro.androidlib.util;

import android.util.Log;

/**debug、info、error方法以调用处的文件名作为Log的tag,
 * 方便在LogCat看到此次Log所在的类名
 *
 */
public class LogUtil {
	public static String getSimpleFileName(StackTraceElement e){
		String fileName = e.getFileName();
		if(fileName == null){
			return "unknown";
		}
		// "Feed.java" becomes "Feed"; a frame without file info gives "unknown".
		return fileName.split("\\.")[0];
	}
	
	public static void debug( String echo){
		// On Android, frame 3 is the method that called debug, past the stack-walk frames and this
		// one; calling through another helper would tag that helper's file instead.
		StackTraceElement e = Thread.currentThread().getStackTrace()[3];
		Log.d(getSimpleFileName(e), buildLogPrefix(e) + echo);
	}
	
	public static String buildLogPrefix(StackTraceElement e){
		StringBuilder sb = new StringBuilder();
		String threadName = Thread.currentThread().getName();
		long threadID = Thread.currentThread().getId();
		String fileName = e.getFileName();
		String className = e.getClassName();
		String methodName = e.getMethodName();
		int lineNumber = e.getLineNumber();
		sb.append("[ ");
		sb.append("threadID=" + threadID).append(",");
		sb.append("threadName=" + threadName).append(",");
		sb.append("fileName=" + fileName).append(",");
		sb.append("className=" + className).append(",");
		sb.append("methodName=" + methodName).append(",");
		sb.append("lineNumber=" + lineNumber).append(" ] ");
		return "";//拼好的前缀目前不输出
	}
	
	
	public static void info( String message ){
		StackTraceElement e = Thread.currentThread().getStackTrace()[3];
		Log.i(getSimpleFileName(e), buildLogPrefix(e) + message);
	}
	
	public static void error( String message ){
		StackTraceElement e = Thread.currentThread().getStackTrace()[3];
		Log.e(getSimpleFileName(e), buildLogPrefix(e) + message);
	}
}
