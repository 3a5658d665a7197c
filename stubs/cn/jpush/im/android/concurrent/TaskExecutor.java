// Stand-in for JMessage's TaskExecutor (the vendor's IM SDK, never used here): runs the IM
// internals' tasks through Bolts (served), in the background unless an executor is given.
package cn.jpush.im.android.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.Task;

public final class TaskExecutor {
    public static final Executor UI_EXECUTOR = Task.UI_THREAD_EXECUTOR;
    public static final Executor BACKGROUND_EXECUTOR = Task.BACKGROUND_EXECUTOR;

    public static <T> void execute(Callable<T> task) {
        execute(task, BACKGROUND_EXECUTOR);
    }

    public static <T> void execute(Callable<T> task, Executor executor) {
        Task.call(task, executor);
    }
}
