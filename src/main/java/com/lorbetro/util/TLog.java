/*
 * Writes info and error lines to Android's log under the single tag "lorbetro", so one tag filter
 * shows them all.
 */
package com.lorbetro.util;

import android.util.Log;

/** The older screens' log: lines under one tag. */
public class TLog {

    public static final String LOG_TAG = "lorbetro";

    public static void log(String message) {
        Log.i(LOG_TAG, message);
    }

    public static void error(String message) {
        Log.e(LOG_TAG, message);
    }
}
