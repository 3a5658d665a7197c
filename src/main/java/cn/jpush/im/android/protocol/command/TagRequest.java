/*
 * Type-23 request carrying a single tag name, which buildPacket wraps in a Name. Packet.toProto
 * maps type 23 to the source-info slot, and that case casts the payload to Name.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Name;

public class TagRequest extends BaseRequest {
    @a.a.a.a.a.a_2
    String tagName;

    public TagRequest(String tagName2, long requestId, long targetId2) {
        this.type = 23;
        this.msgId = requestId;
        this.targetId = targetId2;
        this.tagName = tagName2;
    }

    @Override
    final Packet buildPacket(long targetId, String token) {
        cn.jpush.im.android.proto.NameBuilder builder = Name.newBuilder();
        // A null tag name gives a Name with no value, not a missing payload.
        if (this.tagName != null) {
            builder.setValue(a.a.b.a.c.a(this.tagName));
        }
        return new Packet(23, targetId, token, builder.build());
    }
}
