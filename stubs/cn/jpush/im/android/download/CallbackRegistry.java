// Stand-in for JMessage's CallbackRegistry (the vendor's IM SDK, never used here): the progress
// callback set for a message's download, by conversation and message id.
package cn.jpush.im.android.download;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {
    private static final Map<String, ProgressUpdateCallback> progressCallbacks = new ConcurrentHashMap<>();

    public static void setProgressCallback(String targetId, String appKey, int messageId, ProgressUpdateCallback callback) {
        progressCallbacks.put(targetId + ":" + appKey + ":" + messageId, callback);
    }

    public static ProgressUpdateCallback getProgressCallback(String targetId, String appKey, int messageId) {
        return progressCallbacks.get(targetId + ":" + appKey + ":" + messageId);
    }
}
