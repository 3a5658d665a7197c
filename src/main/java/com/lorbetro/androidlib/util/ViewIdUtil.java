/*
 * Hands out unique view ids, using the platform's generator on API 17 and up and an atomic counter
 * of its own below that.
 */
package com.lorbetro.androidlib.util;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdUtil {
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public static int generateViewId() {
        if (Build.VERSION.SDK_INT < 17) {
            return nextIdFallback();
        } else {
            return View.generateViewId();
        }
    }

    private static int nextIdFallback() {
        int result, newId;
        do {
            result = nextId.get();
            newId = result + 1;
            // Ids stay in 1..0xFFFFFF, below aapt resource ids, whose top byte is nonzero; after
            // 0xFFFFFF is returned the counter starts again at 1.
            if (newId > 0xFFFFFF) {
                newId = 1;
            }
        } while (!nextId.compareAndSet(result, newId));

        return result;
    }
}
