package com.lorbetro.util;

import android.util.Log;

/** The older screens' log lines, under one tag. */
public class TLog {

    private static final String TAG = "lorbetro";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
