/*
 * Holds an optional long start and an optional long end, which IntervalBuilder sets directly. Bit
 * 1 of bitField marks start as set and bit 2 marks end, so a value of 0 is told apart from an
 * unset field only by its bit. a(output) calls c() first, which caches a total in
 * memoizedSerializedSize, then writes start as field 1 and end as field 2 when present.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;

public final class Interval extends a.a.b.a.f {
    private static final Interval defaultInstance =
    new Interval((byte) 0);
    int bitField;
    long start;
    long end;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.start = 0L;
        defaultInstance.end = 0L;
    }

    private Interval() {
        super((byte) 0);
    }

    // only used for the default instance
    private Interval(byte marker) {
    }

    Interval(char marker) {
        this();
    }

    public static Interval getDefaultInstance() {
        return defaultInstance;
    }

    public static IntervalBuilder newBuilder() {
        return IntervalBuilder.create();
    }

    @Override
    public final void a(a.a.b.a.d output)
    throws IOException {
        c();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.a(1, start);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.a(2, end);
        }
    }

    public final boolean hasStart() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    @Override
    public final int c() {
        int size = memoizedSerializedSize;
        // The cached total is never reset, so fields must not change after the first call.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += a.a.b.a.d.c(1, start);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += a.a.b.a.d.c(2, end);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final long getStart() {
        return start;
    }

    public final boolean hasEnd() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public final long getEnd() {
        return end;
    }
}
