// Stand-in for JMessage's internal message class (the vendor's IM SDK, never used here): a received
// message, the conversation it belongs to (type, target id and app key) and its sender.
package cn.jpush.im.android.userinfo;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

public class ChatMessage extends Message {
    private final int id;
    private final ConversationType targetType;
    private final String targetID;
    private final String targetAppKey;
    private final String targetName;
    private final Object targetInfo;
    private final String fromID;
    private final UserInfo fromUser;
    private final String customNotification;

    public ChatMessage(int id, ConversationType targetType, String targetID, String targetAppKey, String targetName,
            Object targetInfo, String fromID, String fromName, UserInfo fromUser, MessageContent content,
            String customNotification) {
        super(fromName, content);
        this.id = id;
        this.targetType = targetType;
        this.targetID = targetID;
        this.targetAppKey = targetAppKey;
        this.targetName = targetName;
        this.targetInfo = targetInfo;
        this.fromID = fromID;
        this.fromUser = fromUser;
        this.customNotification = customNotification;
    }

    public int getId() {
        return id;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public String getTargetName() {
        return targetName;
    }

    /** The UserInfo of a single chat's peer or the GroupInfo of a group. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getFromID() {
        return fromID;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** The JSON text of a notification the sender chose, or null. */
    public String getCustomNotification() {
        return customNotification;
    }
}
