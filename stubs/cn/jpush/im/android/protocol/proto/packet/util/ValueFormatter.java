// Stand-in for JMessage's ValueFormatter (the vendor's IM SDK, never used here): bytes as hex, for
// log text.
package cn.jpush.im.android.protocol.proto.packet.util;

public final class ValueFormatter {
    public static String format(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }
}
