/*
 * Holds one optional long, field number 1, whose presence is bit 1 of bitField0. a(d) writes the
 * value only when the bit is set, after c() has computed and cached the size.
 * newBuilder(longValue) returns a LongValueBuilder2 already merged from the given message.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class LongValue extends f {
    private static final LongValue defaultInstance = new LongValue((byte) 0);
    int bitField0;
    long value;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.value = 0L;
    }

    private LongValue() {
        super((byte) 0);
    }

    // Constructor for the default instance.
    private LongValue(byte marker) {
    }

    // Constructor used by the builder.
    LongValue(char marker) {
        this();
    }

    public static LongValueBuilder2 newBuilder(LongValue longValue) {
        return new LongValueBuilder2().mergeLongValue(longValue);
    }

    public static LongValue getDefaultInstance() {
        return defaultInstance;
    }

    public static LongValueBuilder2 newBuilder() {
        return new LongValueBuilder2();
    }

    @Override
    public final void a(d codedOutputStream) throws IOException {
        // Only fills the size cache; the returned value is unused.
        c();
        if ((bitField0 & 0x1) == 1)
            codedOutputStream.b(1, value);
    }

    public final boolean hasValue() {
        boolean flag = true;
        if ((0x1 & bitField0) != 1)
            flag = false;
        return flag;
    }

    @Override
    public final int c() {
        // -1 marks not computed. An unset value gives 0, and a set one gives d.d(1, value). The
        // cache is not cleared later.
        int i = memoizedSerializedSize;
        if (i != -1)
            return i;
        int j = 0;
        if ((0x1 & bitField0) == 1)
            j = 0 + d.d(1, value);
        memoizedSerializedSize = j;
        return j;
    }

    public final long getValue() {
        return value;
    }
}
