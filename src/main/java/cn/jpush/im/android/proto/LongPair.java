/*
 * Carries two optional long fields numbered 1 and 2, with presence in bits 1 and 2 of bitField0.
 * LongPairBuilder sets the package-private fields in buildPartial. a(d) writes only the present
 * fields, in field order, after c() has computed and cached the total size. The default instance
 * has no bits set and zero values, and builders skip merging it by identity.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class LongPair extends f {
    private static final LongPair defaultInstance = new LongPair((byte) 0);
    int bitField0;
    long firstValue;
    long secondValue;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.firstValue = 0L;
        defaultInstance.secondValue = 0L;
    }

    private LongPair() {
        super((byte) 0);
    }

    // Constructor for the default instance.
    private LongPair(byte marker) {
    }

    // Constructor used by the builder.
    LongPair(char marker) {
        this();
    }

    public static LongPairBuilder newBuilder(LongPair longPair) {
        return new LongPairBuilder().mergeLongPair(longPair);
    }

    public static LongPair getDefaultInstance() {
        return defaultInstance;
    }

    public static LongPairBuilder newBuilder() {
        return new LongPairBuilder();
    }

    @Override
    public final void a(d codedOutputStream) throws IOException {
        // Only fills memoizedSerializedSize; its result is ignored here.
        c();
        if ((0x1 & bitField0) == 1)
            codedOutputStream.b(1, firstValue);
        if ((0x2 & bitField0) == 2)
            codedOutputStream.b(2, secondValue);
    }

    public final boolean hasFirstValue() {
        boolean flag = true;
        if ((0x1 & bitField0) != 1)
            flag = false;
        return flag;
    }

    @Override
    public final int c() {
        // -1 marks not computed. With both bits set the total is d.d(1, firstValue) + d.d(2,
        // secondValue); with no bits set it is 0. The cache is not reset if the fields change
        // later.
        int i = memoizedSerializedSize;
        if (i != -1)
            return i;
        int j = 0;
        if ((0x1 & bitField0) == 1)
            j = 0 + d.d(1, firstValue);
        if ((0x2 & bitField0) == 2)
            j += d.d(2, secondValue);
        memoizedSerializedSize = j;
        return j;
    }

    public final long getFirstValue() {
        return firstValue;
    }

    public final boolean hasSecondValue() {
        boolean flag = true;
        if ((0x2 & bitField0) != 2)
            flag = false;
        return flag;
    }

    public final long getSecondValue() {
        return secondValue;
    }

    /**
     * The only assignment stores 1, so the first call takes the else branch and every later call
     * also returns true.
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
