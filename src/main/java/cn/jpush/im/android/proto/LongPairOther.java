/*
 * Carries two optional long fields numbered 1 and 2, with presence in bits 1 and 2 of bitField0;
 * it is laid out like LongPair but is a separate type. LongPairOtherBuilder fills the
 * package-private fields in buildPartial. a(d) writes each present field after c() has cached the
 * total size, so absent fields add neither bytes nor size. The default instance has zero values
 * and no bits set, and mergeLongPairOther skips it by identity.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class LongPairOther extends f {
    private static final LongPairOther defaultInstance = new LongPairOther((byte) 0);
    /**
     * Bit 1 marks firstValue present and bit 2 marks secondValue present. The getters ignore the
     * bits and return the stored value.
     */
    int bitField0;
    long firstValue;
    long secondValue;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.firstValue = 0L;
        defaultInstance.secondValue = 0L;
    }

    private LongPairOther() {
        super((byte) 0);
    }

    // Constructor for the default instance.
    private LongPairOther(byte marker) {
    }

    // Constructor used by the builder.
    LongPairOther(char marker) {
        this();
    }

    public static LongPairOtherBuilder newBuilder(LongPairOther longPairOther) {
        return new LongPairOtherBuilder().mergeLongPairOther(longPairOther);
    }

    public static LongPairOther getDefaultInstance() {
        return defaultInstance;
    }

    public static LongPairOtherBuilder newBuilder() {
        return new LongPairOtherBuilder();
    }

    @Override
    public final void a(d codedOutputStream) throws IOException {
        // Called for its side effect of caching the size; the result is dropped.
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
        // -1 means not computed yet. Example: bitField0 = 2 gives j = d.d(2, secondValue). The
        // cached value stays even if the fields change afterwards.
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
     * Nothing stores a value other than 1, so each call returns true.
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
