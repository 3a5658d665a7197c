/*
 * Holds an optional int id and a list of SessionInfo entries, which GroupBuilder fills in directly
 * through package-private fields. Bit 1 of bitField marks id as set, while items has no presence
 * bit and every element is written. a(output) calls c() first, which sums per-field values from
 * the static a.a.b.a.d helpers and caches the total, then writes id as field 1 and each item as
 * field 2.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Group extends a.a.b.a.f {
    /**
     * Shared instance that builders compare by identity so that merging it changes nothing.
     */
    private static final Group defaultInstance =
    new Group((byte) 0);
    int bitField;
    int id;
    List<SessionInfo> items;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.id = 0;
        defaultInstance.items = Collections.emptyList();
    }

    private Group() {
        super((byte) 0);
    }

    // only used for the default instance
    private Group(byte marker) {
    }

    Group(char marker) {
        this();
    }

    public static GroupBuilder newBuilder(Group prototype) {
        return GroupBuilder.create().mergeFrom(prototype);
    }

    public static Group getDefaultInstance() {
        return defaultInstance;
    }

    public static GroupBuilder newBuilder() {
        return GroupBuilder.create();
    }

    @Override
    public final void a(a.a.b.a.d output)
    throws IOException {
        c();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.a(1, id);
        }
        for (int i = 0; i < items.size(); i++) {
            output.a(2, items.get(i));
        }
    }

    public final boolean hasId() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    @Override
    public final int c() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; the cache is never reset, so id, bitField and items must not
        // change after the first call.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += a.a.b.a.d.c(1, id);
        }
        for (SessionInfo i : items) {
            size += a.a.b.a.d.b(2, i);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final int getId() {
        return id;
    }
}
