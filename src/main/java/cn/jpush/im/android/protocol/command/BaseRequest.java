/*
 * Base class for outgoing command requests: each subclass constructor sets type, msgId and usually
 * targetId, then implements buildPacket. wrap pairs msgId with the Packet that buildPacket
 * returns, passing it targetId and the caller's token. All instances share one static serializer,
 * which toJson uses.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.protocol.request.MessagePacket;
import cn.jpush.im.api.BasicCallback;

public abstract class BaseRequest {
    protected static a.a.a.a.f serializer = new a.a.a.a.h().a().b();
    @a.a.a.a.a.a_2
    protected long msgId = 0;
    protected BasicCallback callback;
    protected int type;
    @a.a.a.a.a.a_2
    protected long targetId = 0;

    abstract Packet buildPacket(long targetId, String token);

    public final MessagePacket wrap(String token) {
        // msgId becomes the MessagePacket id, while targetId goes to buildPacket. Both stay 0
        // unless a subclass constructor assigns them.
        MessagePacket packet = new MessagePacket(this.msgId, buildPacket(this.targetId, token));
        return packet;
    }

    public final void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    public final String toJson() {
        return serializer.a(this).toString();
    }

    public final int getType() {
        return this.type;
    }

    public final BasicCallback getCallback() {
        return this.callback;
    }
}
