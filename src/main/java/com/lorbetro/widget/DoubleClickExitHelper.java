/*
 * The activity forwards onKeyDown here and returns its result; a flag, cleared by a delayed
 * runnable, marks the two-second window after the first back press. The Handler binds to the
 * creating thread's looper, so build the helper on the main thread.
 */
package com.lorbetro.widget;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lorbetro.R;

/**
 * Back pressed once shows a hint; pressed again within two seconds finishes the activity. Other
 * keys are not taken.
 */
public class DoubleClickExitHelper {

    private final Activity mActivity;
    private final Handler mHandler = new Handler();
    private boolean isOnKeyBacking;
    private Toast mBackToast;

    private final Runnable onBackTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
            if (mBackToast != null) {
                mBackToast.cancel();
            }
        }
    };

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Returning false lets the activity handle every other key itself.
            return false;
        }
        if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable);
            if (mBackToast != null) {
                mBackToast.cancel();
            }
            mActivity.finish();
            return true;
        }
        isOnKeyBacking = true;
        if (mBackToast == null) {
            mBackToast = Toast.makeText(mActivity, R.string.tip_double_click_exit, Toast.LENGTH_SHORT);
        }
        mBackToast.show();
        // After 2000 ms the runnable clears the flag and hides the hint, so a later press starts
        // over.
        mHandler.postDelayed(onBackTimeRunnable, 2000);
        return true;
    }
}
