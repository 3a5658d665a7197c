// Stand-in for JMessage's internal conversation (the vendor's IM SDK, never used here): a chat with
// one user or a group, its messages' statuses, its latest message and its unread count.
package cn.jpush.im.android.userinfo;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;

import java.util.HashMap;
import java.util.Map;

public class MessageStatusUpdater {
    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    private final String title;
    private final Object targetInfo;
    private final Map<Integer, MessageStatus> statuses = new HashMap<>();
    private final Map<Integer, MessageContent> contents = new HashMap<>();
    private Message latestMessage;
    private int unreadCount;

    public MessageStatusUpdater(ConversationType type, String targetId, String targetAppKey, String title,
            Object targetInfo) {
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.title = title;
        this.targetInfo = targetInfo;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public String getTitle() {
        return title;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public synchronized int getUnReadMsgCnt() {
        return unreadCount;
    }

    public synchronized void incrementUnreadCount() {
        unreadCount++;
    }

    public synchronized Message getLatestMessage() {
        return latestMessage;
    }

    /** Records a received message's status; the message becomes the latest. */
    public synchronized void updateMessageStatus(ChatMessage message, MessageStatus status) {
        statuses.put(message.getId(), status);
        latestMessage = message;
    }

    /** Changes the status of a message this chat has; false for another. */
    public synchronized boolean updateStatus(ChatMessage message, MessageStatus status) {
        if (!statuses.containsKey(message.getId())) {
            return false;
        }
        statuses.put(message.getId(), status);
        return true;
    }

    /** Replaces the content of a message this chat has (a download's local path); false for another. */
    public synchronized boolean updateContent(ChatMessage message, MessageContent content) {
        if (!statuses.containsKey(message.getId())) {
            return false;
        }
        contents.put(message.getId(), content);
        return true;
    }
}
