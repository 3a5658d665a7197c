// Stand-in for JMessage's own event bus (the vendor's IM SDK, never used here): an event posted by
// the IM internals goes to the receivers registered with JMessageClient.
package cn.jpush.im.android.eventbus;

import cn.jpush.im.android.api.JMessageClient;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        JMessageClient.deliverEvent(event);
    }
}
