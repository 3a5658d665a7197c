// Stand-in for the IM SDK's repackaged protobuf-lite ByteString (obfuscated name a.a.b.a.c): a thin
// holder of com.google.protobuf.ByteString, which does the work.
package a.a.b.a;

import com.google.protobuf.ByteString;

public final class c {
    public static final c a = new c(ByteString.EMPTY);

    final ByteString bytes;

    c(ByteString bytes) {
        this.bytes = bytes;
    }

    /** copyFromUtf8 */
    public static c a(String text) {
        return new c(ByteString.copyFromUtf8(text));
    }

    /** toStringUtf8 */
    public final String b() {
        return bytes.toStringUtf8();
    }
}
