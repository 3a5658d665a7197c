/*
 * Request of type 12 that sends a member id with an optional alias and remark. buildPacket packs
 * them into a MessageContent2 via buildValid, which Packet.toProto places in the contact-info slot
 * for case 12.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.MessageContent2;

public class ProfileRequest extends BaseRequest {
    @a.a.a.a.a.a_2
    long memberId;
    @a.a.a.a.a.a_2
    String alias;
    @a.a.a.a.a.a_2
    String remark;

    public ProfileRequest(long memberId2, String alias2, String remark2, long requestId, long targetId2) {
        this.type = 12;
        this.msgId = requestId;
        this.targetId = targetId2;
        this.memberId = memberId2;
        this.alias = alias2;
        this.remark = remark2;
    }

    /**
     * Returns the member id, not the request's msgId.
     */
    public final long getId() {
        return this.memberId;
    }

    @Override
    final Packet buildPacket(long targetId, String token) {
        cn.jpush.im.android.proto.MessageContentBuilder builder = MessageContent2.newBuilder().setId(this.memberId);
        if (this.alias != null) {
            builder.setName(a.a.b.a.c.a(this.alias));
        }
        if (this.remark != null) {
            builder.setExtra(a.a.b.a.c.a(this.remark));
        }
        return new Packet(12, targetId, token, builder.buildValid());
    }

    public final String getAlias() {
        return this.alias;
    }

    public final String getRemark() {
        return this.remark;
    }
}
