// Stand-in for JMessage's ProgressUpdateCallback (the vendor's IM SDK, never used here): progress of
// a download, 0..1, on the UI thread when asked.
package cn.jpush.im.android.api.callback;

public abstract class ProgressUpdateCallback {
    private final boolean runInUIThread;

    public ProgressUpdateCallback(boolean runInUIThread) {
        this.runInUIThread = runInUIThread;
    }

    public boolean isRunInUIThread() {
        return runInUIThread;
    }

    public abstract void onProgressUpdate(double progress);
}
