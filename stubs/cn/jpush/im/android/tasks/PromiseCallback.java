// Stand-in for JMessage's PromiseCallback (the vendor's IM SDK, never used here): what runs when a
// Promise is done.
package cn.jpush.im.android.tasks;

public interface PromiseCallback<T, R> {
    R then(Promise<T> task) throws Exception;
}
