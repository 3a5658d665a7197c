// Stand-in for JMessage's DownloadAvatarCallback (the vendor's IM SDK, never used here): the result
// of an avatar download, the file on success.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadAvatarCallback {
    public abstract void gotResult(int responseCode, String responseMessage, File file);
}
