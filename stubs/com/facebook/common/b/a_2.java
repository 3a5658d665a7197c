// Thin alias of com.facebook.common.executors.UiThreadImmediateExecutorService (obfuscated name b.a_2): hands on to the served Fresco 1.3.0.
package com.facebook.common.b;

import com.facebook.common.executors.UiThreadImmediateExecutorService;

public final class a_2 {

    private a_2() {
    }

    /** getInstance() */
    public static UiThreadImmediateExecutorService a() {
        return UiThreadImmediateExecutorService.getInstance();
    }
}
