/*
 * Holds an immutable record of five optional fields: key and value of type c (fields 1 and 2), int
 * type and status (fields 3 and 4), and a long time (field 5). bitField keeps one presence bit per
 * field, from 1 to 16 in field order. a() writes the fields, and c() sizes them, in that same
 * order, both skipping any field whose bit is clear. MessageInfoBuilder fills the package-private
 * fields through the char constructor. The shared default instance holds c.a and zeros with no
 * bits set, and c() caches its answer after the first call.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.c;
import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class MessageInfo extends f {
    /**
     * Builders compare against this instance by identity and skip merging it.
     */
    private static final MessageInfo defaultInstance = new MessageInfo((byte) 0);
    /**
     * Presence bits: 1 is key, 2 is value, 4 is type, 8 is status, 16 is time. For example, 24
     * means only status and time are present.
     */
    int bitField;
    c key;
    c value;
    int type;
    int status;
    long time;
    /**
     * -1 means not yet computed; 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; any other value is the cached size.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.key = c.a;
        defaultInstance.value = c.a;
        defaultInstance.type = 0;
        defaultInstance.status = 0;
        defaultInstance.time = 0L;
    }

    private MessageInfo() {
        super((byte) 0);
    }

    private MessageInfo(byte noInit) {
    }

    /**
     * The char is ignored; the builder creates messages through this constructor.
     */
    MessageInfo(char marker) {
        this();
    }

    public static MessageInfoBuilder newBuilder(MessageInfo prototype) {
        return newBuilder().absorb(prototype);
    }

    public static MessageInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageInfoBuilder newBuilder() {
        return new MessageInfoBuilder();
    }

    @Override
    public final void a(d output) throws IOException {
        // Fills the size cache before writing.
        c();
        if ((this.bitField & 1) == 1) {
            output.a(1, this.key);
        }
        if ((this.bitField & 2) == 2) {
            output.a(2, this.value);
        }
        if ((this.bitField & 4) == 4) {
            output.a(3, this.type);
        }
        if ((this.bitField & 8) == 8) {
            output.a(4, this.status);
        }
        if ((this.bitField & 16) == 16) {
            output.b(5, this.time);
        }
    }

    public final boolean hasKey() {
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
            // For example, with bitField 5 only key (field 1) and type (field 3) add to the size.
            size = d.b(1, this.key) + 0;
        }
        if ((this.bitField & 2) == 2) {
            size += d.b(2, this.value);
        }
        if ((this.bitField & 4) == 4) {
            size += d.c(3, this.type);
        }
        if ((this.bitField & 8) == 8) {
            size += d.c(4, this.status);
        }
        if ((this.bitField & 16) == 16) {
            size += d.d(5, this.time);
        }
        // Cached for good, so the fields must not change after the first call.
        this.memoizedSerializedSize = size;
        return size;
    }

    public final c getKey() {
        return this.key;
    }

    public final boolean hasValue() {
        return (this.bitField & 2) == 2;
    }

    public final c getValue() {
        return this.value;
    }

    public final boolean hasType() {
        return (this.bitField & 4) == 4;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean hasStatus() {
        return (this.bitField & 8) == 8;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean hasTime() {
        return (this.bitField & 16) == 16;
    }

    public final long getTime() {
        return this.time;
    }

    /**
     * The first call stores 1 and returns true, and later calls return the stored true.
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
