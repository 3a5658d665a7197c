/*
 * Type-2 request carrying one account string, which buildPacket wraps in a Token. Packet.toProto
 * stores that Token in the extra-info slot for case 2.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Token;

public final class StringRequest extends BaseRequest {
    @a.a.a.a.a.a_2
    String account;

    public StringRequest(String account2, long requestId, long targetId2) {
        this.type = 2;
        this.msgId = requestId;
        this.targetId = targetId2;
        this.account = account2;
    }

    @Override
    final Packet buildPacket(long targetId, String token) {
        cn.jpush.im.android.proto.TokenBuilder builder = Token.newBuilder();
        // A null account still produces a packet, just with an empty Token.
        if (this.account != null) {
            builder.setValue(a.a.b.a.c.a(this.account));
        }
        return new Packet(2, targetId, token, builder.build());
    }
}
