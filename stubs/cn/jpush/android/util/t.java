// Stand-in for the push core's logger under its obfuscated name cn.jpush.android.util.t (the
// vendor's SDK, never used here). The calls without a tag and text have nothing to write.
package cn.jpush.android.util;

import android.util.Log;

public final class t {
    public static void b() {
    }

    public static void d() {
    }

    public static void b(String tag, String text, Throwable error) {
        Log.d(tag, text, error);
    }

    public static void c(String tag, String text) {
        Log.i(tag, text);
    }

    public static void d(String tag, String text) {
        Log.w(tag, text);
    }

    public static void e(String tag, String text) {
        Log.e(tag, text);
    }
}
