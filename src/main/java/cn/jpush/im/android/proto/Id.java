/*
 * Holds one optional long id, which IdBuilder sets directly, and bit 1 of bitField records whether
 * it was set. a(output) calls c() first, which caches a total in memoizedSerializedSize, then
 * writes id as field 1 only when that bit is set.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;

public final class Id extends a.a.b.a.f {
    private static final Id defaultInstance =
    new Id((byte) 0);
    int bitField;
    long id;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.id = 0L;
    }

    private Id() {
        super((byte) 0);
    }

    // only used for the default instance
    private Id(byte marker) {
    }

    Id(char marker) {
        this();
    }

    public static IdBuilder newBuilder(Id prototype) {
        return IdBuilder.create().mergeFrom(prototype);
    }

    public static Id getDefaultInstance() {
        return defaultInstance;
    }

    public static IdBuilder newBuilder() {
        return IdBuilder.create();
    }

    @Override
    public final void a(a.a.b.a.d output)
    throws IOException {
        c();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.a(1, id);
        }
    }

    public final boolean hasId() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    @Override
    public final int c() {
        int size = memoizedSerializedSize;
        // -1 marks the cache as empty; it is never reset, so id and bitField must not change after
        // this first runs.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += a.a.b.a.d.c(1, id);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final long getId() {
        return id;
    }
}
