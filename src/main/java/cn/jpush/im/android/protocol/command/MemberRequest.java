/*
 * Request of type 7 that carries a member id with an optional nickname and remark. buildPacket
 * turns them into a LongAndBytesMessage, which Packet.toProto stores in the detail's location-info
 * slot, the one case 7 reads back when parsing.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.LongAndBytesMessage;

public final class MemberRequest extends BaseRequest {
    @a.a.a.a.a.a_2
    long memberId;
    @a.a.a.a.a.a_2
    String nickname;
    @a.a.a.a.a.a_2
    String remark;

    public MemberRequest(long memberId2, String nickName, String description, long requestId, long targetId2) {
        // Must stay 7: Packet.toProto casts a type-7 payload to LongAndBytesMessage, so any other
        // type here would put this payload in the wrong slot or fail the cast.
        this.type = 7;
        this.msgId = requestId;
        this.targetId = targetId2;
        this.memberId = memberId2;
        this.nickname = nickName;
        this.remark = description;
    }

    public final long getMemberId() {
        return this.memberId;
    }

    @Override
    final Packet buildPacket(long targetId, String token) {
        cn.jpush.im.android.proto.LongAndBytesBuilder builder = LongAndBytesMessage.newBuilder().setNumberValue(this.memberId);
        if (this.nickname != null) {
            builder.setFirstBytes(a.a.b.a.c.a(this.nickname));
        }
        if (this.remark != null) {
            builder.setSecondBytes(a.a.b.a.c.a(this.remark));
        }
        return new Packet(7, targetId, token, builder.buildChecked());
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getMemberRemark() {
        return this.remark;
    }
}
