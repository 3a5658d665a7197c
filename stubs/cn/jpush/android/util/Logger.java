// Stand-in for the push core's Logger (the vendor's SDK, never used here). The IM code's log texts
// are blank in the tree, so the calls without a tag and text have nothing to write.
package cn.jpush.android.util;

import android.util.Log;

public final class Logger {
    public static void trace() {
    }

    public static void verbose() {
    }

    public static void debug() {
    }

    public static void logDebug() {
    }

    public static void info() {
    }

    public static void warn() {
    }

    public static void logWarn() {
    }

    public static void error() {
    }

    public static void log(String tag, String text) {
        Log.d(tag, text);
    }

    public static void warn(String tag, String text) {
        Log.w(tag, text);
    }

    public static void error(String tag, String text) {
        Log.e(tag, text);
    }

    public static void logError(String tag, String text) {
        Log.e(tag, text);
    }
}
