/*
 * Builds SyncIdList instances from a timestamp, a count and a list of ids. Values arrive through
 * the setters, addAllIds(), absorb() or mergeFields(); mergeFields is reached from the base parse
 * methods a() and b(). Bit 4 of bitField records whether ids is a private ArrayList that the
 * builder may change. When bit 4 is clear, the list may be shared, and ensureIdsMutable() copies
 * it before writing. buildUnchecked() clears that bit as it hands the list to a new message, so
 * later writes to the builder copy first and leave built messages unchanged.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncIdListBuilder extends j {
    private int bitField;
    private long timestamp;
    private int count;
    private List<Long> ids = Collections.emptyList();

    SyncIdListBuilder() {
    }

    /**
     * Fields 1 and 2 come as varints under tags 8 and 16. Ids come either one per tag 24 or packed
     * in a length-delimited tag 26, and both append to the same list in the order read. A repeated
     * scalar keeps its last value.
     */
    private SyncIdListBuilder mergeFields(e input) throws IOException {
        while (true) {
            int tag = input.a();
            int limit;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bitField |= 1;
                    this.timestamp = input.c();
                    break;
                case 16:
                    this.bitField |= 2;
                    this.count = input.d();
                    break;
                case 24:
                    ensureIdsMutable();
                    this.ids.add(input.c());
                    break;
                case 26:
                    // packed encoding of the ids
                    limit = input.c(input.g());
                    // Reads until input.h() reports zero, then gives the limit saved from input.c
                    // back to input.d. Only the first pass copies the list, because
                    // ensureIdsMutable sets bit 4.
                    while (input.h() > 0) {
                        long value = input.c();
                        ensureIdsMutable();
                        this.ids.add(value);
                    }
                    input.d(limit);
                    break;
                default:
                    // Unknown tags go to input.b. A false answer ends the merge and keeps the
                    // fields read so far.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * After buildUnchecked freezes the list, both this builder and the copy hold it with bit 4
     * clear, so each one copies it before changing it.
     */
    private SyncIdListBuilder cloneInternal() {
        return new SyncIdListBuilder().absorb(buildUnchecked());
    }

    // copies a shared or immutable list before the first write
    private void ensureIdsMutable() {
        // For example, right after buildUnchecked or a sharing absorb, the next add copies the
        // whole list once, and later adds write in place.
        if ((this.bitField & 4) != 4) {
            this.ids = new ArrayList<>(this.ids);
            this.bitField |= 4;
        }
    }

    @Override
    public final b_2 a(e input, h extensionRegistry) throws IOException {
        return mergeFields(input);
    }

    public final SyncIdListBuilder setCount(int value) {
        this.bitField |= 2;
        this.count = value;
        return this;
    }

    public final SyncIdListBuilder setTimestamp(long value) {
        this.bitField |= 1;
        this.timestamp = value;
        return this;
    }

    /**
     * Scalars are copied only when set in other. A non-empty id list is appended. If this builder
     * has no ids yet, it takes other's list by reference and clears bit 4 instead of copying it. A
     * null other throws at hasTimestamp().
     */
    public final SyncIdListBuilder absorb(SyncIdList other) {
        SyncIdListBuilder syncIdListBuilder;
        if (other != SyncIdList.getDefaultInstance()) {
            if (other.hasTimestamp()) {
                setTimestamp(other.getTimestamp());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (!other.ids.isEmpty()) {
                if (this.ids.isEmpty()) {
                    this.ids = other.ids;
                    this.bitField &= -5;
                } else {
                    ensureIdsMutable();
                    this.ids.addAll(other.ids);
                }
            }
            syncIdListBuilder = this;
        } else {
            syncIdListBuilder = this;
        }
        return syncIdListBuilder;
    }

    public final SyncIdListBuilder addAllIds(Iterable<? extends Long> values) {
        ensureIdsMutable();
        // ensureIdsMutable has just made the list private, so j.a gets a list that no built
        // message holds.
        j.a(values, this.ids);
        return this;
    }

    public final SyncIdList buildValid() {
        SyncIdList result = buildUnchecked();
        if (result.isInitialized()) {
            return result;
        }
        throw new i();
    }

    @Override
    public final l b(e input, h extensionRegistry) throws IOException {
        return mergeFields(input);
    }

    /**
     * Bit 4 is never passed to the result, because it describes the builder's list ownership only.
     * The timestamp and count are copied even when unset.
     */
    public final SyncIdList buildUnchecked() {
        int from_bitField = this.bitField;
        int to_bitField = 0;
        SyncIdList result = new SyncIdList('\0');
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.timestamp = this.timestamp;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.count = this.count;
        // Freezes the private list and clears bit 4, so the builder and the result share it until
        // the builder's next write makes its own copy.
        if ((this.bitField & 4) == 4) {
            this.ids = Collections.unmodifiableList(this.ids);
            this.bitField &= -5;
        }
        result.ids = this.ids;
        result.bitField = to_bitField;
        return result;
    }

    @Override
    public final j c() {
        return cloneInternal();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return cloneInternal();
    }

    @Override
    public final b_2 d() {
        return cloneInternal();
    }
}
