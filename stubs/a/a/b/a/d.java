// Stand-in for the IM SDK's repackaged protobuf-lite CodedOutputStream (obfuscated name a.a.b.a.d):
// hands the writing and sizing on to com.google.protobuf.CodedOutputStream. The messages pair
// a(n,int)/c(n,int), a(n,long)/c(n,long), b(n,int)/d(n,int) and b(n,long)/d(n,long), and read them
// back with e.d(), e.b(), e.f() and e.c().
package a.a.b.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class d {
    final CodedOutputStream out;

    d(byte[] buffer) {
        this.out = CodedOutputStream.newInstance(buffer);
    }

    /** writeInt32 */
    public final void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** writeUInt64 */
    public final void a(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }

    /** writeBytes */
    public final void a(int field, c value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    /** writeMessage: tag, length, then the message's own fields */
    public final void a(int field, f message) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.c());
        message.a(this);
    }

    /** writeUInt32 */
    public final void b(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    /** writeInt64 */
    public final void b(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    /** computeInt32SizeNoTag */
    public static int a(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /** computeInt64SizeNoTag */
    public static int a(long value) {
        return CodedOutputStream.computeInt64SizeNoTag(value);
    }

    /** computeBytesSize */
    public static int b(int field, c value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    /** computeMessageSize */
    public static int b(int field, f message) {
        int size = message.c();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** computeInt32Size */
    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeUInt64Size */
    public static int c(int field, long value) {
        return CodedOutputStream.computeUInt64Size(field, value);
    }

    /** computeUInt32Size */
    public static int d(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    /** computeInt64Size */
    public static int d(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }
}
