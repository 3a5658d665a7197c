/*
 * Holds three optional fields of type c (key, value and extra), marked present by bits 1, 2 and 4
 * and handed to output by a() under numbers 1 to 3. c() sums one term per present field and caches
 * the total, and a() calls it before handing anything to output. The shared default instance holds
 * c.a in all three fields with no bits set. newBuilder returns a KeyValueBuilder.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.c;
import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class Digests extends f {
    /**
     * Constructed before the static block, which then fills key, value and extra; its bits stay 0.
     */
    private static final Digests defaultInstance = new Digests((byte)0);
    private byte memoizedIsInitialized = (byte)-1;
    /**
     * Cached once per instance; -1 marks it as not yet computed.
     */
    private int memoizedSize = -1;
    c extra;
    /**
     * Presence bits: 1 key, 2 value, 4 extra.
     */
    int bits;
    c value;
    c key;

    private Digests() {
        super((byte)0);
    }

    // Only used to create the shared default instance.
    private Digests(byte marker) {
    }

    public static KeyValueBuilder newBuilder(Digests prototype) {
        // Merges the prototype into a fresh KeyValueBuilder.
        return KeyValueBuilder.create().mergeFrom(prototype);
    }

    public static Digests getDefaultInstance() {
        return defaultInstance;
    }

    public static KeyValueBuilder newBuilder() {
        return KeyValueBuilder.create();
    }

    @Override
    public final void a(d output) throws IOException {
        this.c();
        if((this.bits & 1) == 1) {
            output.a(1, this.key);
        }

        if((this.bits & 2) == 2) {
            output.a(2, this.value);
        }

        if((this.bits & 4) == 4) {
            output.a(3, this.extra);
        }

    }

    public final boolean hasKey() {
        return (this.bits & 1) == 1;
    }

    @Override
    public final int c() {
        int size = this.memoizedSize;
        if(size == -1) {
            size = 0;
            if((this.bits & 1) == 1) {
                size += d.b(1, this.key);
            }

            if((this.bits & 2) == 2) {
                size += d.b(2, this.value);
            }

            if((this.bits & 4) == 4) {
                size += d.b(3, this.extra);
            }

            this.memoizedSize = size;
        }

        return size;
    }

    public final c getKey() {
        return this.key;
    }

    public final boolean hasValue() {
        return (this.bits & 2) == 2;
    }

    public final c getValue() {
        return this.value;
    }

    public final boolean hasExtra() {
        return (this.bits & 4) == 4;
    }

    public final c getExtra() {
        return this.extra;
    }

    /**
     * No field is required, so this caches 1 on first use and reports ready every time.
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
    Digests(char marker) {
        this();
    }

    static {
        defaultInstance.key = c.a;
        defaultInstance.value = c.a;
        defaultInstance.extra = c.a;
    }
}
