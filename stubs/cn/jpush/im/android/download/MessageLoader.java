// Stand-in for JMessage's MessageLoader (the vendor's IM SDK, never used here): the received
// messages kept in memory by their key, as the sync layer stores them.
package cn.jpush.im.android.download;

import cn.jpush.im.android.userinfo.ChatMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageLoader {
    private static final Map<String, ChatMessage> messages = new ConcurrentHashMap<>();

    public static void store(String key, ChatMessage message) {
        messages.put(key, message);
    }

    /** The message stored under the key, or null; the times are not needed to find it here. */
    public static Object load(a.a.b.a.c key, long sentAt, long timestamp) {
        return messages.get(key.b());
    }
}
