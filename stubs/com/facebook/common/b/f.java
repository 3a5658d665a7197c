// Thin alias of com.facebook.common.executors.CallerThreadExecutor (obfuscated name b.f): hands on to the served Fresco 1.3.0.
package com.facebook.common.b;

import com.facebook.common.executors.CallerThreadExecutor;

public final class f {

    private f() {
    }

    /** getInstance() */
    public static CallerThreadExecutor b() {
        return CallerThreadExecutor.getInstance();
    }
}
