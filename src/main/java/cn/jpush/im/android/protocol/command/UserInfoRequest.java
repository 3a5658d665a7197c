/*
 * Type-1 request holding a user name, nickname, signature and a category fixed at 1. buildPacket
 * packs them into a Record, which Packet.toProto stores in the basic-info slot for case 1.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Record;

public final class UserInfoRequest extends BaseRequest {
    @a.a.a.a.a.a_2
    String name;
    @a.a.a.a.a.a_2
    String nickname;
    @a.a.a.a.a.a_2
    int category;
    @a.a.a.a.a.a_2
    String signature;

    /**
     * No target id is taken here, so targetId keeps the base default of 0, and wrap passes 0 into
     * buildPacket.
     */
    public UserInfoRequest(String username, String nickName, String description, long requestId) {
        this.type = 1;
        this.msgId = requestId;
        this.name = username;
        this.nickname = nickName;
        this.category = 1;
        this.signature = description;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNickname() {
        return this.nickname;
    }

    @Override
    final Packet buildPacket(long targetId, String token) {
        // The category is always written as the Record's number. Each string goes to first, second
        // or third only when it is non-null, so absent values leave those fields unset.
        cn.jpush.im.android.proto.RecordBuilder builder = Record.newBuilder().setNumber(this.category);
        if (this.name != null) {
            builder.setFirst(a.a.b.a.c.a(this.name));
        }
        if (this.nickname != null) {
            builder.setSecond(a.a.b.a.c.a(this.nickname));
        }
        if (this.signature != null) {
            builder.setThird(a.a.b.a.c.a(this.signature));
        }
        return new Packet(1, targetId, token, builder.build());
    }
}
