// Stand-in for JMessage's MessageSender (the vendor's IM SDK, never used here): the IM requests sent
// and not yet answered, by request id. There is no push core to carry them here; whoever plays it
// takes them from the sender and answers through MessageDispatcher.handleResponse.
package cn.jpush.im.android.dispatch;

import android.content.Context;

import cn.jpush.im.android.core.protocol.packet.request.MessageResponse;
import cn.jpush.im.android.protocol.request.MessagePacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MessageSender {
    private final Context context;
    final Map<Long, MessagePacket> pending = new ConcurrentHashMap<>();
    volatile boolean connected;

    MessageSender(Context context) {
        this.context = context;
    }

    void send(MessagePacket packet, int timeoutMs) {
        pending.put(packet.getRid(), packet);
    }

    void onResponse(Object response) {
        if (response instanceof MessageResponse) {
            pending.remove(((MessageResponse) response).getHead().getMsgId());
        }
    }

    void connect() {
        connected = true;
    }

    void disconnect() {
        connected = false;
    }
}
