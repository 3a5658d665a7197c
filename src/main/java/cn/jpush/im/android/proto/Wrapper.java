/*
 * Holds one optional nested Id as value, which WrapperBuilder sets directly. Bit 1 of bitField
 * marks it as present, and value defaults to Id's default instance rather than null. a(output)
 * calls c() first, which caches a total in memoizedSerializedSize, then writes value as field 1
 * only when that bit is set.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;

public final class Wrapper extends a.a.b.a.f {
    private static final Wrapper defaultInstance =
    new Wrapper((byte) 0);
    int bitField;
    Id value;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.value = Id.getDefaultInstance();
    }

    private Wrapper() {
        super((byte) 0);
    }

    // only used for the default instance
    private Wrapper(byte marker) {
    }

    Wrapper(char marker) {
        this();
    }

    public static WrapperBuilder newBuilder(Wrapper prototype) {
        return WrapperBuilder.create().mergeFrom(prototype);
    }

    public static Wrapper getDefaultInstance() {
        return defaultInstance;
    }

    public static WrapperBuilder newBuilder() {
        return WrapperBuilder.create();
    }

    @Override
    public final void a(a.a.b.a.d output)
    throws IOException {
        c();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.a(1, value);
        }
    }

    public final boolean hasValue() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    @Override
    public final int c() {
        int size = memoizedSerializedSize;
        // The cached total is never reset, so value and bitField must not change after the first
        // call, including inside the nested Id.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += a.a.b.a.d.b(1, value);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final Id getValue() {
        return value;
    }
}
