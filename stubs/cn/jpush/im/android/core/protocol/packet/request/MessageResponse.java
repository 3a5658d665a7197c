// Stand-in for JMessage's MessageResponse (the vendor's IM SDK, never used here): an IM packet the
// core received, with the request id it answers.
package cn.jpush.im.android.core.protocol.packet.request;

import cn.jpush.im.android.protocol.command.Packet;
import cn.jpush.proto.common.response.BaseResponse;

public class MessageResponse extends BaseResponse {
    private final Packet packet;

    public MessageResponse(long msgId, Packet packet) {
        super(msgId);
        this.packet = packet;
    }

    public Packet getPacket() {
        return packet;
    }
}
