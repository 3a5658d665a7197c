// Stand-in for JMessage's PacketParser (the vendor's IM SDK, never used here): the bytes of a
// packet's body, the rest of the buffer.
package cn.jpush.im.android.protocol.proto.packet.util;

import java.nio.ByteBuffer;

public final class PacketParser {
    public static byte[] parse(ByteBuffer buffer) {
        byte[] body = new byte[buffer.remaining()];
        buffer.get(body);
        return body;
    }
}
