// Stand-in for JMessage's Promise (the vendor's IM SDK, never used here): a result to come, handed on
// to Bolts' Task (served).
package cn.jpush.im.android.tasks;

import java.util.concurrent.Executor;

import bolts.Continuation;
import bolts.Task;

public final class Promise<T> {
    final Task<T> task;

    Promise(Task<T> task) {
        this.task = task;
    }

    public static <T> Promise<T> forResult(T value) {
        return new Promise<>(Task.forResult(value));
    }

    public T getResult() {
        return task.getResult();
    }

    public <R> Promise<R> continueWith(final PromiseCallback<T, R> callback, Executor executor) {
        return new Promise<>(task.continueWith(new Continuation<T, R>() {
            @Override
            public R then(Task<T> done) throws Exception {
                return callback.then(new Promise<>(done));
            }
        }, executor));
    }

    public <R> Promise<R> continueWithTask(final PromiseCallback<T, Promise<R>> callback, Executor executor) {
        return new Promise<>(task.continueWithTask(new Continuation<T, Task<R>>() {
            @Override
            public Task<R> then(Task<T> done) throws Exception {
                return callback.then(new Promise<>(done)).task;
            }
        }, executor));
    }
}
