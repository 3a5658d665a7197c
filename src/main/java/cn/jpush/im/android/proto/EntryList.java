/*
 * Holds a list of SyncState entries, filled in by EntryListBuilder, which assigns the
 * package-private entries field directly. a(d) first calls c() to compute and cache the summed
 * per-entry size, then writes each entry under field number 1 in list order. A shared default
 * instance carries an empty list, and builders compare against it by identity to skip merging it.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;
import cn.jpush.im.android.proto.SyncMessages.SyncState;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class EntryList extends f {
    /**
     * Made through the byte constructor. The static block below fills its list after this
     * initializer runs, because static initializers execute in textual order.
     */
    private static final EntryList defaultInstance = new EntryList((byte) 0);
    List<SyncState> entries;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.entries = Collections.emptyList();
    }

    private EntryList() {
        super((byte) 0);
    }

    // Constructor for the default instance.
    private EntryList(byte marker) {
    }

    // Constructor used by the builder.
    EntryList(char marker) {
        this();
    }

    public static EntryListBuilder newBuilder(EntryList entryList) {
        return new EntryListBuilder().mergeEntryList(entryList);
    }

    public static EntryList getDefaultInstance() {
        return defaultInstance;
    }

    public static EntryListBuilder newBuilder() {
        return new EntryListBuilder();
    }

    @Override
    public final void a(d codedOutputStream) throws IOException {
        c();
        for (int i = 0; i < entries.size(); i++)
            codedOutputStream.a(1, entries.get(i));
    }

    public final List<SyncState> getEntriesList() {
        return entries;
    }

    @Override
    public final int c() {
        // -1 means not yet computed. The first call sums the d.b amount for each entry and stores
        // the total, so a later change to entries would not change the cached value.
        int i = memoizedSerializedSize;
        if (i != -1)
            return i;
        int j = 0;
        for (int k = 0; k < entries.size(); k++)
            j += d.b(1, entries.get(k));
        memoizedSerializedSize = j;
        return j;
    }

    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            boolean flag = false;
            if (byte0 == 1) {
                flag = true;
            }
            return flag;
        } else {
            // The only assignment to memoizedIsInitialized stores 1, so the first call takes this
            // branch and every later call also returns true.
            memoizedIsInitialized = 1;
            return true;
        }
    }

}
