// Stand-in for JMessage's PromiseExecutors (the vendor's IM SDK, never used here): Bolts' (served)
// background pool.
package cn.jpush.im.android.tasks;

import java.util.concurrent.ExecutorService;

import bolts.Task;

public final class PromiseExecutors {
    public static ExecutorService defaultExecutor() {
        return Task.BACKGROUND_EXECUTOR;
    }
}
