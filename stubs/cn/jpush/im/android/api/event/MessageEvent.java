// Stand-in for JMessage's MessageEvent (the vendor's IM SDK, never used here): the event that
// JMessageClient.deliverEvent hands to the registered receivers when a message arrives.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public MessageEvent(int responseCode, String responseDesc, Message message) {
        this(message);
    }

    public Message getMessage() {
        return message;
    }
}
