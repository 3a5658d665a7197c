/*
 * Holds an immutable message with one optional long timestamp, field 1. Bit 1 of bitField marks it
 * as present, and a() and c() emit or size it only when that bit is set. TimestampInfoBuilder
 * fills the field through the char constructor, and the shared default instance holds 0 with the
 * bit clear. c() caches the size after its first call.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class TimestampInfo extends f {
    /**
     * TimestampInfoBuilder.absorb compares against this instance by identity and skips it.
     */
    private static final TimestampInfo defaultInstance = new TimestampInfo((byte) 0);
    int bitField;
    long timestamp;
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.timestamp = 0L;
    }

    private TimestampInfo() {
        super((byte) 0);
    }

    private TimestampInfo(byte noInit) {
    }

    TimestampInfo(char c) {
        this();
    }

    public static TimestampInfoBuilder newBuilder(TimestampInfo prototype) {
        return newBuilder().absorb(prototype);
    }

    public static TimestampInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static TimestampInfoBuilder newBuilder() {
        return new TimestampInfoBuilder();
    }

    @Override
    public final void a(d output) throws IOException {
        // Fills the size cache before writing.
        c();
        if ((this.bitField & 1) == 1) {
            output.b(1, this.timestamp);
        }
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public final int c() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size = d.d(1, this.timestamp) + 0;
        }
        // Cached for good, so the timestamp must not change after this call.
        this.memoizedSerializedSize = size;
        return size;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The first call stores 1 and returns true, and later calls return that stored true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }
}
