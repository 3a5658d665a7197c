/*
 * Type-3 request that sends a user id and optional name as a Checkpoint. Packet.toProto stores it
 * in the device-info slot for case 3.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Checkpoint;
import cn.jpush.im.android.proto.Digests;

public class UserRequest extends BaseRequest {
    public static final String TAG = UserRequest.class.getName();
    @a.a.a.a.a.a_2
    long userId;
    @a.a.a.a.a.a_2
    String userName;

    public UserRequest(long id, String name, long requestId, long targetId2) {
        this.type = 3;
        this.msgId = requestId;
        this.targetId = targetId2;
        this.userId = id;
        this.userName = name;
    }

    @Override
    final Packet buildPacket(long targetId, String token) {
        // The user id is written as the Checkpoint sequence. The state, a Digests whose key comes
        // from the name, is attached only when the name is non-null.
        cn.jpush.im.android.proto.CheckpointBuilder builder = Checkpoint.newBuilder().setSequence(this.userId);
        if (this.userName != null) {
            builder.setState(Digests.newBuilder().setKey(a.a.b.a.c.a(this.userName)).build());
        }
        return new Packet(3, targetId, token, builder.build());
    }
}
