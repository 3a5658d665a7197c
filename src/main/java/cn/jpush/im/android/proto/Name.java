/*
 * Wraps one optional field, value of type c, which is marked present by bit 1 and handed to output
 * under number 1 by a(). c() adds a term only when bit 1 is set and caches it, so an unset Name
 * totals 0. The default instance holds c.a with no bit set, and NameBuilder.mergeFrom ignores it.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.c;
import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class Name extends f {
    /**
     * Filled by the static block after construction; bits stays 0, so hasValue is false on it.
     */
    private static final Name defaultInstance = new Name((byte)0);
    private byte memoizedIsInitialized = (byte)-1;
    /**
     * -1 until c() first runs; later field changes are not reflected.
     */
    private int memoizedSize = -1;
    c value;
    int bits;

    private Name() {
        super((byte)0);
    }

    // Only used to create the shared default instance.
    private Name(byte marker) {
    }

    public static NameBuilder newBuilder(Name prototype) {
        NameBuilder builder = new NameBuilder();
        return builder.mergeFrom(prototype);
    }

    public static Name getDefaultInstance() {
        return defaultInstance;
    }

    public static NameBuilder newBuilder() {
        return new NameBuilder();
    }

    @Override
    public final void a(d output) throws IOException {
        this.c();
        if((this.bits & 1) == 1) {
            output.a(1, this.value);
        }

    }

    public final boolean hasValue() {
        return (this.bits & 1) == 1;
    }

    @Override
    public final int c() {
        int size = this.memoizedSize;
        if(size == -1) {
            size = 0;
            if((this.bits & 1) == 1) {
                size += d.b(1, this.value);
            }

            this.memoizedSize = size;
        }

        return size;
    }

    public final c getValue() {
        return this.value;
    }

    /**
     * Caches 1 on the first call, so every Name reports ready.
     */
    public final boolean isReady() {
        byte isInitialized = this.memoizedIsInitialized;
        if(isInitialized != -1) {
            return isInitialized == 1;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    // Package-visible entry point used by the builder.
    Name(char marker) {
        this();
    }

    static {
        defaultInstance.value = c.a;
    }
}
