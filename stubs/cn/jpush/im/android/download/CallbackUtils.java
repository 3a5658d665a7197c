// Stand-in for JMessage's CallbackUtils (the vendor's IM SDK, never used here): request ids, the
// check before an IM call (the IM internals have a context), and handing a result to a callback of
// the given type.
package cn.jpush.im.android.download;

import android.graphics.Bitmap;

import cn.jpush.im.android.IMCore;
import cn.jpush.im.android.IMGlobals;
import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.api.BasicCallback;

import java.io.File;

public final class CallbackUtils {
    /** Code given when the IM internals have no context yet. */
    static final int NOT_INITIALISED = 871308;

    public enum CallbackType {
        BASIC, DOWNLOAD_AVATAR, GET_AVATAR_BITMAP, DOWNLOAD_COMPLETION, PROGRESS_UPDATE
    }

    public static long nextRequestId() {
        return IMCore.nextRequestId();
    }

    public static boolean checkBeforeCall(String method, Object callback, CallbackType type) {
        if (IMGlobals.context == null) {
            dispatch(callback, NOT_INITIALISED, method + ": the IM SDK is not initialised", type);
            return false;
        }
        return true;
    }

    public static void dispatch(Object callback, int code, String message, CallbackType type, Object... result) {
        if (callback == null) {
            return;
        }
        Object value = result.length > 0 ? result[0] : null;
        switch (type) {
            case BASIC:
                ((BasicCallback) callback).gotResult(code, message);
                break;
            case DOWNLOAD_AVATAR:
                ((DownloadAvatarCallback) callback).gotResult(code, message, (File) value);
                break;
            case GET_AVATAR_BITMAP:
                ((GetAvatarBitmapCallback) callback).gotResult(code, message, (Bitmap) value);
                break;
            case DOWNLOAD_COMPLETION:
                ((DownloadCompletionCallback) callback).onComplete(code, message, (File) value);
                break;
            case PROGRESS_UPDATE:
                ((ProgressUpdateCallback) callback).onProgressUpdate((Double) value);
                break;
        }
    }
}
