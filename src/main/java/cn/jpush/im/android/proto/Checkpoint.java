/*
 * Holds four optional fields (sequence, a nested Digests state, offset and count), each marked
 * present by its own bit in bits. CheckpointBuilder assigns the package-private fields and bits
 * right after construction, and the message is read only afterwards. a() hands each present field
 * to output under numbers 1 to 4, and c() sums one term per present field and caches the total. A
 * shared default instance, filled in the static block with zeros and the Digests default, has no
 * bits set, so every has method on it returns false.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class Checkpoint extends f {
    /**
     * Constructed before the static block runs, which then fills its fields; its bits stay 0.
     */
    private static final Checkpoint defaultInstance = new Checkpoint((byte)0);
    /**
     * -1 means not yet checked; isReady only ever stores 1 here.
     */
    private byte memoizedIsInitialized = (byte)-1;
    /**
     * -1 means not yet computed; c() stores its total on the first call, so changing fields
     * afterwards would leave a stale value.
     */
    private int memoizedSize = -1;
    /**
     * Presence bits: 1 sequence, 2 state, 4 offset, 8 count.
     */
    int bits;
    long offset;
    Digests state;
    long sequence;
    long count;

    private Checkpoint() {
        super((byte)0);
    }

    // Only used to create the shared default instance.
    private Checkpoint(byte marker) {
    }

    public static CheckpointBuilder newBuilder(Checkpoint prototype) {
        CheckpointBuilder builder = new CheckpointBuilder();
        return builder.mergeFrom(prototype);
    }

    public static Checkpoint getDefaultInstance() {
        return defaultInstance;
    }

    public static CheckpointBuilder newBuilder() {
        return new CheckpointBuilder();
    }

    @Override
    public final void a(d output) throws IOException {
        // Calling c() first makes sure memoizedSize is filled before any field is handed to
        // output.
        this.c();
        if((this.bits & 1) == 1) {
            output.b(1, this.sequence);
        }

        if((this.bits & 2) == 2) {
            output.a(2, this.state);
        }

        if((this.bits & 4) == 4) {
            output.b(3, this.offset);
        }

        if((this.bits & 8) == 8) {
            output.a(4, this.count);
        }

    }

    public final boolean hasSequence() {
        return (this.bits & 1) == 1;
    }

    @Override
    public final int c() {
        int size = this.memoizedSize;
        // Only fields whose bit is set add a term; with bits 5 (1 + 4) just sequence and offset
        // are counted.
        if(size == -1) {
            size = 0;
            if((this.bits & 1) == 1) {
                size += d.d(1, this.sequence);
            }

            if((this.bits & 2) == 2) {
                size += d.b(2, this.state);
            }

            if((this.bits & 4) == 4) {
                size += d.d(3, this.offset);
            }

            if((this.bits & 8) == 8) {
                size += d.c(4, this.count);
            }

            this.memoizedSize = size;
        }

        return size;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final boolean hasState() {
        return (this.bits & 2) == 2;
    }

    public final Digests getState() {
        return this.state;
    }

    public final boolean hasOffset() {
        return (this.bits & 4) == 4;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final boolean hasCount() {
        return (this.bits & 8) == 8;
    }

    public final long getCount() {
        return this.count;
    }

    /**
     * No field is required, so the first call caches 1 and every later call reports ready.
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
    Checkpoint(char marker) {
        this();
    }

    static {
        defaultInstance.sequence = 0L;
        defaultInstance.state = Digests.getDefaultInstance();
        defaultInstance.offset = 0L;
        defaultInstance.count = 0L;
    }
}
