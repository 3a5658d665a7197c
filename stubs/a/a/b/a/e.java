// Stand-in for the IM SDK's repackaged protobuf-lite CodedInputStream (obfuscated name a.a.b.a.e):
// hands the reading on to com.google.protobuf.CodedInputStream.
package a.a.b.a;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class e {
    final CodedInputStream in;

    e(byte[] data, int length) {
        this.in = CodedInputStream.newInstance(data, 0, length);
    }

    /** readTag; 0 at the end of the input or of the current limit */
    public final int a() throws IOException {
        return in.readTag();
    }

    /** readMessage: a length, then the builder merges the fields within it */
    public final void a(l builder, h registry) throws IOException {
        // No nesting depth is counted here; protobuf's readMessage throws once messages nest past
        // its recursion limit.
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        builder.b(this, registry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
    }

    /** skipField; false for an end-group tag */
    public final boolean b(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** readUInt64 */
    public final long b() throws IOException {
        return in.readUInt64();
    }

    /** readInt64 */
    public final long c() throws IOException {
        return in.readInt64();
    }

    /** pushLimit */
    public final int c(int length) throws IOException {
        return in.pushLimit(length);
    }

    /** readInt32 */
    public final int d() throws IOException {
        return in.readInt32();
    }

    /** popLimit */
    public final void d(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** readBytes */
    public final c e() throws IOException {
        return new c(in.readBytes());
    }

    /** readUInt32 */
    public final int f() throws IOException {
        return in.readUInt32();
    }

    /** readRawVarint32 */
    public final int g() throws IOException {
        return in.readRawVarint32();
    }

    /** getBytesUntilLimit */
    public final int h() {
        return in.getBytesUntilLimit();
    }
}
