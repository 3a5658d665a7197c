/*
 * Holds one optional long seq, which SeqBuilder sets directly, and bit 1 of bitField records
 * whether it was set. a(output) calls c() first, which caches a total in memoizedSerializedSize,
 * then writes seq as field 1 only when that bit is set.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;

public final class Seq extends a.a.b.a.f {
    /**
     * Shared instance that SeqBuilder.mergeFrom compares by identity to skip merging.
     */
    private static final Seq defaultInstance =
    new Seq((byte) 0);
    int bitField;
    long seq;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.seq = 0L;
    }

    private Seq() {
        super((byte) 0);
    }

    // only used for the default instance
    private Seq(byte marker) {
    }

    Seq(char marker) {
        this();
    }

    public static SeqBuilder newBuilder(Seq prototype) {
        return SeqBuilder.create().mergeFrom(prototype);
    }

    public static Seq getDefaultInstance() {
        return defaultInstance;
    }

    public static SeqBuilder newBuilder() {
        return SeqBuilder.create();
    }

    @Override
    public final void a(a.a.b.a.d output)
    throws IOException {
        c();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.a(1, seq);
        }
    }

    public final boolean hasSeq() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    @Override
    public final int c() {
        int size = memoizedSerializedSize;
        // -1 marks an empty cache; since it is never reset, seq and bitField must stay fixed after
        // the first call.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += a.a.b.a.d.c(1, seq);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final long getSeq() {
        return seq;
    }
}
