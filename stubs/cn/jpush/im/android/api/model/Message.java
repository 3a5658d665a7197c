// Stand-in for JMessage's Message (the vendor's IM SDK, never used here): a received message, its
// sender's display name and its content.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;

public class Message {

    private final String fromName;
    private final MessageContent content;

    public Message(String fromName, MessageContent content) {
        this.fromName = fromName;
        this.content = content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageContent getContent() {
        return content;
    }

    public String getFromName() {
        return fromName;
    }
}
