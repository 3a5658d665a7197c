// Stand-in for JMessage's ConversationManager (the vendor's IM SDK, never used here): the
// conversations kept in memory by type, target id and app key.
package cn.jpush.im.android.storage;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.userinfo.MessageStatusUpdater;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();
    private final Map<String, MessageStatusUpdater> conversations = new ConcurrentHashMap<>();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public void add(MessageStatusUpdater conversation) {
        conversations.put(key(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey()),
                conversation);
    }

    /** The conversation, or null when there is none. */
    public MessageStatusUpdater getConversation(ConversationType type, String targetId, String appKey) {
        return conversations.get(key(type, targetId, appKey));
    }

    /** The same conversation, under the name the download code uses. */
    public MessageStatusUpdater getStatusUpdater(ConversationType type, String targetId, String appKey) {
        return getConversation(type, targetId, appKey);
    }

    private static String key(ConversationType type, String targetId, String appKey) {
        // A group is one per id; a single chat's peer is named by id and app key.
        return type == ConversationType.group ? type + ":" + targetId : type + ":" + targetId + ":" + appKey;
    }
}
