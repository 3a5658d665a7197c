/*
 * Holds an immutable record of an optional long timestamp (field 1), an optional int count (field
 * 2) and a repeated list of long ids (field 3). Bits 1 and 2 of bitField mark the scalars as
 * present. The list has no bit: whenever it is non-empty, it is written as one field-3 entry per
 * id, in list order. MessageIdListBuilder fills the package-private fields through the char
 * constructor and hands over its list wrapped as unmodifiable. c() caches the encoded size on its
 * first call.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class MessageIdList extends f {
    /**
     * Shared empty instance. Builders compare against it by identity and skip merging it.
     */
    private static final MessageIdList defaultInstance = new MessageIdList((byte) 0);
    int bitField;
    long timestamp;
    int count;
    /**
     * Never null: it starts as an empty list and the builder never assigns null.
     */
    List<Long> ids;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.timestamp = 0L;
        defaultInstance.count = 0;
        defaultInstance.ids = Collections.emptyList();
    }

    private MessageIdList() {
        super((byte) 0);
    }

    private MessageIdList(byte noInit) {
    }

    MessageIdList(char c) {
        this();
    }

    public static MessageIdListBuilder newBuilder(MessageIdList prototype) {
        return newBuilder().absorb(prototype);
    }

    public static MessageIdList getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageIdListBuilder newBuilder() {
        return new MessageIdListBuilder();
    }

    @Override
    public final void a(d output) throws IOException {
        // Fills the size cache before writing.
        c();
        if ((this.bitField & 1) == 1) {
            output.b(1, this.timestamp);
        }
        if ((this.bitField & 2) == 2) {
            output.a(2, this.count);
        }
        // Each id becomes its own field-3 entry rather than a packed block, and an empty list
        // writes nothing.
        for (int i = 0; i < this.ids.size(); i++) {
            output.b(3, this.ids.get(i).longValue());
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
        if ((this.bitField & 2) == 2) {
            size += d.c(2, this.count);
        }
        int dataSize = 0;
        for (int i = 0; i < this.ids.size(); i++) {
            dataSize += d.a(this.ids.get(i).longValue());
        }
        // Each id adds d.a of its value plus one byte for its tag, because tag 24 is under 128 and
        // fits in one varint byte. For example, with no scalars set and two ids, the size is
        // d.a(first) + d.a(second) + 2.
        size = (size + dataSize) + (this.ids.size() * 1);
        // Cached for good, so the ids must not change after this point.
        this.memoizedSerializedSize = size;
        return size;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasCount() {
        return (this.bitField & 2) == 2;
    }

    public final int getCount() {
        return this.count;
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
