/*
 * Holds an immutable record with an optional long timestamp (field 1), an optional int count
 * (field 2) and a repeated list of long ids (field 3). bitField marks only the two scalars, with
 * bits 1 and 2. The id list is written whenever it has elements, one field-3 entry per id in list
 * order. SyncIdListBuilder fills the package-private fields through the char constructor and
 * passes its list wrapped as unmodifiable. The encoded size is computed once by c() and cached.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SyncIdList extends f {
    /**
     * Shared empty instance that builders detect by identity in absorb().
     */
    private static final SyncIdList defaultInstance = new SyncIdList((byte) 0);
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

    private SyncIdList() {
        super((byte) 0);
    }

    private SyncIdList(byte noInit) {
    }

    SyncIdList(char c) {
        this();
    }

    public static SyncIdListBuilder newBuilder(SyncIdList prototype) {
        return newBuilder().absorb(prototype);
    }

    public static SyncIdList getDefaultInstance() {
        return defaultInstance;
    }

    public static SyncIdListBuilder newBuilder() {
        return new SyncIdListBuilder();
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
        // Each id gets its own field-3 entry, not a packed block, and no ids means no output for
        // this field.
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
        // The ids.size() term counts one tag byte per id, since tag 24 fits in a single varint
        // byte. For example, with count set and three ids, the size is d.c(2, count) + the three
        // d.a values + 3.
        size = (size + dataSize) + (this.ids.size() * 1);
        // Kept for good, so the ids must not change after this first call.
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
