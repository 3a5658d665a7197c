/*
 * Posts the fullscreen flag change to the main thread after the delay, so it may be called from
 * any thread; adding FLAG_FULLSCREEN hides the status bar, and clearing it shows the bar again.
 */
package com.lorbetro.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

/**
 * Hides or shows the status bar of a screen, after the given delay in milliseconds.
 */
public class StatusBarUtil {

    public static void toggleStatusBar(final Activity activity, long delayMillis, final boolean show) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }, delayMillis);
    }
}
