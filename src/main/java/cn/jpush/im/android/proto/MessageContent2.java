/*
 * Holds an immutable message with three optional fields: a long id (field 1) and name and extra,
 * both of type c (fields 2 and 3). Each field's presence is one bit of bitField, and a() and c()
 * both skip any field whose bit is clear. MessageContentBuilder fills the package-private fields
 * through the char constructor and sets the bits. The shared default instance holds 0 and c.a with
 * no bits set. c() caches the size it computes, so the fields must not change after the first size
 * query.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.c;
import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class MessageContent2 extends f {
    /**
     * Built through the byte constructor and filled by the static block below. Builders compare
     * against it by identity and skip merging it.
     */
    private static final MessageContent2 defaultInstance = new MessageContent2((byte) 0);
    /**
     * Presence bits: 1 is id, 2 is name, 4 is extra. For example, 5 means id and extra were set
     * and name was not.
     */
    int bitField;
    long id;
    c name;
    c extra;
    /**
     * -1 means not yet computed; 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. Any other value is returned unchanged by c().
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.id = 0L;
        defaultInstance.name = c.a;
        defaultInstance.extra = c.a;
    }

    private MessageContent2() {
        super((byte) 0);
    }

    private MessageContent2(byte noInit) {
    }

    /**
     * The builder creates messages through this constructor. The char is ignored and the private
     * no-arg constructor runs.
     */
    MessageContent2(char marker) {
        this();
    }

    public static MessageContentBuilder newBuilder(MessageContent2 prototype) {
        return newBuilder().absorb(prototype);
    }

    public static MessageContent2 getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageContentBuilder newBuilder() {
        return new MessageContentBuilder();
    }

    @Override
    public final void a(d output) throws IOException {
        // Fills the size cache before any field is written.
        c();
        if ((this.bitField & 1) == 1) {
            output.b(1, this.id);
        }
        if ((this.bitField & 2) == 2) {
            output.a(2, this.name);
        }
        if ((this.bitField & 4) == 4) {
            output.a(3, this.extra);
        }
    }

    public final boolean hasId() {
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
            size = d.d(1, this.id) + 0;
        }
        if ((this.bitField & 2) == 2) {
            size += d.b(2, this.name);
        }
        if ((this.bitField & 4) == 4) {
            size += d.b(3, this.extra);
        }
        // Stored once. Later changes to the package-private fields are not reflected in this size.
        this.memoizedSerializedSize = size;
        return size;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean hasName() {
        return (this.bitField & 2) == 2;
    }

    public final c getName() {
        return this.name;
    }

    public final boolean hasExtra() {
        return (this.bitField & 4) == 4;
    }

    public final c getExtra() {
        return this.extra;
    }

    /**
     * The first call stores 1 and returns true. Later calls read that stored byte, so they also
     * return true.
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
