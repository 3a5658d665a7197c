/*
 * Holds four optional fields (first, second and third of type c, and an int number), marked by
 * bits 1, 2, 4 and 8. a() hands them to output under numbers 1, 2, 3 and 4, so bit 4 (number) goes
 * with field 3 and bit 8 (third) with field 4. c() sums one term per present field once and caches
 * it, and a() calls it first. The default instance holds c.a in each c field, 0 in number, and no
 * bits.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.c;
import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class Record extends f {
    /**
     * The static block fills this after construction; its bits remain 0.
     */
    private static final Record defaultInstance = new Record((byte)0);
    private byte memoizedIsInitialized = (byte)-1;
    /**
     * -1 until c() first computes it; later field changes are not reflected.
     */
    private int memoizedSize = -1;
    /**
     * Bit 1 first, 2 second, 4 number, 8 third; bits 4 and 8 belong to field numbers 3 and 4.
     */
    int bits;
    int number;
    c second;
    c first;
    c third;

    private Record() {
        super((byte)0);
    }

    // Only used to create the shared default instance.
    private Record(byte marker) {
    }

    public static RecordBuilder newBuilder(Record prototype) {
        RecordBuilder builder = new RecordBuilder();
        return builder.mergeFrom(prototype);
    }

    public static Record getDefaultInstance() {
        return defaultInstance;
    }

    public static RecordBuilder newBuilder() {
        return new RecordBuilder();
    }

    @Override
    public final void a(d output) throws IOException {
        this.c();
        if((this.bits & 1) == 1) {
            output.a(1, this.first);
        }

        if((this.bits & 2) == 2) {
            output.a(2, this.second);
        }

        if((this.bits & 4) == 4) {
            output.a(3, this.number);
        }

        if((this.bits & 8) == 8) {
            output.a(4, this.third);
        }

    }

    public final boolean hasFirst() {
        return (this.bits & 1) == 1;
    }

    @Override
    public final int c() {
        int size = this.memoizedSize;
        if(size == -1) {
            size = 0;
            if((this.bits & 1) == 1) {
                size += d.b(1, this.first);
            }

            if((this.bits & 2) == 2) {
                size += d.b(2, this.second);
            }

            // number is an int, so its term comes from d.c, while the c fields use d.b.
            if((this.bits & 4) == 4) {
                size += d.c(3, this.number);
            }

            if((this.bits & 8) == 8) {
                size += d.b(4, this.third);
            }

            this.memoizedSize = size;
        }

        return size;
    }

    public final c getFirst() {
        return this.first;
    }

    public final boolean hasSecond() {
        return (this.bits & 2) == 2;
    }

    public final c getSecond() {
        return this.second;
    }

    public final boolean hasNumber() {
        return (this.bits & 4) == 4;
    }

    public final int getNumber() {
        return this.number;
    }

    public final boolean hasThird() {
        return (this.bits & 8) == 8;
    }

    public final c getThird() {
        return this.third;
    }

    /**
     * Caches 1 on the first call; no field is required, so every Record reports ready.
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
    Record(char marker) {
        this();
    }

    static {
        defaultInstance.first = c.a;
        defaultInstance.second = c.a;
        defaultInstance.number = 0;
        defaultInstance.third = c.a;
    }
}
