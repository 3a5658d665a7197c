/*
 * Carries an optional int field numbered 1 and a long field numbered 2, with presence tracked by
 * bits 1 and 2 of bitField0. IntLongMessageBuilder fills the package-private fields in
 * buildPartial. a(d) writes only the fields whose bit is set, after c() has computed and cached
 * the size. The default instance has no bits set, so both has-methods return false and both
 * getters return zero.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class IntLongMessage extends f {
    private static final IntLongMessage defaultInstance = new IntLongMessage((byte) 0);
    /**
     * Bit 1 marks intValue present and bit 2 marks longValue present. The getters return the
     * stored value whatever the bits say.
     */
    int bitField0;
    int intValue;
    long longValue;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.intValue = 0;
        defaultInstance.longValue = 0L;
    }

    private IntLongMessage() {
        super((byte) 0);
    }

    // Constructor for the default instance.
    private IntLongMessage(byte marker) {
    }

    // Constructor used by the builder.
    IntLongMessage(char marker) {
        this();
    }

    public static IntLongMessageBuilder newBuilder(IntLongMessage intLongMessage) {
        return new IntLongMessageBuilder().mergeIntLongMessage(intLongMessage);
    }

    public static IntLongMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static IntLongMessageBuilder newBuilder() {
        return new IntLongMessageBuilder();
    }

    @Override
    public final void a(d codedOutputStream) throws IOException {
        // The size result is discarded; the call fills memoizedSerializedSize before writing.
        c();
        if ((0x1 & bitField0) == 1)
            codedOutputStream.a(1, intValue);
        if ((0x2 & bitField0) == 2)
            codedOutputStream.b(2, longValue);
    }

    public final boolean hasIntValue() {
        boolean flag = true;
        if ((0x1 & bitField0) != 1)
            flag = false;
        return flag;
    }

    @Override
    public final int c() {
        // -1 means not computed. Example: with only bit 2 set, j is d.d(2, longValue). The cache
        // is never reset, so the fields must not change after the first call.
        int i = memoizedSerializedSize;
        if (i != -1)
            return i;
        int j = 0;
        if ((0x1 & bitField0) == 1)
            j = 0 + d.c(1, intValue);
        if ((0x2 & bitField0) == 2)
            j += d.d(2, longValue);
        memoizedSerializedSize = j;
        return j;
    }

    public final int getIntValue() {
        return intValue;
    }

    public final boolean hasLongValue() {
        boolean flag = true;
        if ((0x2 & bitField0) != 2)
            flag = false;
        return flag;
    }

    public final long getLongValue() {
        return longValue;
    }

    /**
     * memoizedIsInitialized is only ever set to 1 here, so each call returns true.
     */
    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            boolean flag = false;
            if (byte0 == 1)
                flag = true;
            return flag;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

}
