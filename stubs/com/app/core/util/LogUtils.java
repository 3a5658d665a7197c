// Stand-in for the app-core library's LogUtils: debug and error lines handed on to android.util.Log.
package com.app.core.util;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
