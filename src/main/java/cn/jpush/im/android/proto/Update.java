/*
 * Holds an optional long seq, an optional int count and an optional nested Group value, which
 * UpdateBuilder sets directly. Bits 1, 2 and 4 of bitField mark seq, count and value as present,
 * and value defaults to Group's default instance rather than null. a(output) calls c() first,
 * which caches a total in memoizedSerializedSize, then writes seq, count and value as fields 1, 2
 * and 3 when their bits are set.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;

public final class Update extends a.a.b.a.f {
    private static final Update defaultInstance =
    new Update((byte) 0);
    int bitField;
    long seq;
    int count;
    Group value;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.seq = 0L;
        defaultInstance.count = 0;
        defaultInstance.value = Group.getDefaultInstance();
    }

    private Update() {
        super((byte) 0);
    }

    // only used for the default instance
    private Update(byte marker) {
    }

    Update(char marker) {
        this();
    }

    public static UpdateBuilder newBuilder(Update prototype) {
        return UpdateBuilder.create().mergeFrom(prototype);
    }

    public static Update getDefaultInstance() {
        return defaultInstance;
    }

    public static UpdateBuilder newBuilder() {
        return UpdateBuilder.create();
    }

    @Override
    public final void a(a.a.b.a.d output)
    throws IOException {
        c();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.a(1, seq);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.a(2, count);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.a(3, value);
        }
    }

    public final boolean hasSeq() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    @Override
    public final int c() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; the total is never reset, so fields, including the nested
        // Group, must not change after the first call.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += a.a.b.a.d.c(1, seq);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += a.a.b.a.d.c(2, count);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += a.a.b.a.d.b(3, value);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final long getSeq() {
        return seq;
    }

    public final boolean hasCount() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public final int getCount() {
        return count;
    }

    /**
     * Bit 4, not 3, because each field takes the next power of two.
     */
    public final boolean hasValue() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public final Group getValue() {
        return value;
    }
}
