// Stand-in for JMessage's DownloadCompletionCallback (the vendor's IM SDK, never used here): the
// result of a media download, the file on success.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {
    private final boolean runInUIThread;

    public DownloadCompletionCallback(boolean runInUIThread) {
        this.runInUIThread = runInUIThread;
    }

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
