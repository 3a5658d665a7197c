/*
 * Collects SyncState entries and produces EntryList messages from addEntry calls, merges of
 * existing messages, or parsing through parseFields. Bit 1 of bitField0 records whether entries is
 * a list this builder owns and may change; when the bit is clear, the list may be shared and is
 * copied before the next add. buildEntryList hands its list to the new message and clears the bit,
 * so the next add copies on write. The a, b, c, d and clone overrides delegate to parseFields or
 * copyBuilder.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;
import cn.jpush.im.android.proto.SyncMessages.SyncState;
import cn.jpush.im.android.proto.SyncMessages.SyncStateBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryListBuilder extends j {
    /**
     * Bit 1 set means entries is a private ArrayList. Bit 1 clear means entries is the initial
     * empty list, a list adopted from a merged message, or the unmodifiable view given to the last
     * built message.
     */
    private int bitField0;
    private List<SyncState> entries = Collections.emptyList();

    EntryListBuilder() {
    }

    // Reads tagged fields until tag 0 or a field that cannot be skipped; tag 10 is a repeated entry.
    private EntryListBuilder parseFields(e paramCodedInputStream, h paramExtensionRegistryLite) throws IOException {
        // A zero from the stream's a() returns the builder. For an unknown value, b(n) returning
        // false also returns, and true continues the loop. Each tag-10 entry is read into a fresh
        // SyncState builder and appended in stream order.
        while (true) {
            int n = paramCodedInputStream.a();
            switch (n) {
                case 0:
                    break;
                case 10: {
                    SyncStateBuilder localBuilder = SyncState.newBuilder();
                    paramCodedInputStream.a(localBuilder, paramExtensionRegistryLite);
                    addEntry(localBuilder.build());
                    continue;
                }
                default:
                    if (!paramCodedInputStream.b(n)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Calls buildEntryList, which freezes this builder's list and clears bit 1. The copy then
     * adopts that same list through mergeEntryList when it is non-empty, so both builders share it
     * until one of them adds, and the adder copies it first.
     */
    private EntryListBuilder copyBuilder() {
        return new EntryListBuilder().mergeEntryList(buildEntryList());
    }

    private void ensureEntriesIsMutable() {
        if ((bitField0 & 1) != 1) {
            entries = new ArrayList<>(entries);
            bitField0 |= 1;
        }
    }

    @Override
    public final b_2 a(e paramCodedInputStream, h paramExtensionRegistryLite)
            throws IOException {
        return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public final EntryListBuilder addEntry(SyncState value) {
        // A null value is refused before any copy of the list is made.
        if (value == null)
            throw new NullPointerException();
        ensureEntriesIsMutable();
        entries.add(value);
        return this;
    }

    public final EntryListBuilder mergeEntryList(EntryList value) {
        // Example: the builder holds [] and value holds [a, b]. The builder adopts value's list
        // and clears bit 1, so a later addEntry(c) first copies into a new ArrayList and value
        // keeps [a, b]. If the builder already holds [x], it appends to get [x, a, b].
        if (value != EntryList.getDefaultInstance() && !value.entries.isEmpty()) {
            if (entries.isEmpty()) {
                entries = value.entries;
                bitField0 &= ~1;
            } else {
                ensureEntriesIsMutable();
                entries.addAll(value.entries);
            }
        }
        return this;
    }

    public final EntryList buildEntryList() {
        EntryList localEntryList = new EntryList('\0');
        // Wrapping the list and clearing bit 1 makes the next addEntry copy into a fresh
        // ArrayList. Example: add a, add b, then build, and the message sees [a, b]. Then add c,
        // and the builder holds [a, b, c] while the message still sees [a, b].
        if ((bitField0 & 1) == 1) {
            entries = Collections.unmodifiableList(entries);
            bitField0 &= ~1;
        }
        localEntryList.entries = entries;
        return localEntryList;
    }

    @Override
    public final l b(e paramCodedInputStream,
                     h paramExtensionRegistryLite) throws IOException {
        return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
    }

    @Override
    public final j c() {
        return copyBuilder();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copyBuilder();
    }

    @Override
    public final b_2 d() {
        return copyBuilder();
    }
}
