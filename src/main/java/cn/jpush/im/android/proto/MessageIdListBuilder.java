/*
 * Collects a timestamp, a count and a growing list of ids, and builds MessageIdList instances from
 * them. Input comes through the setters, addAllIds(), absorb(), or mergeFields(), which the base
 * parse methods a() and b() call. Bit 4 of bitField is internal. When it is set, ids is a private
 * ArrayList the builder may write to; when it is clear, the list may be shared, and
 * ensureIdsMutable() copies it before the next write. buildUnchecked() clears that bit when it
 * hands the list out, which keeps later builder writes out of messages already built.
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

public final class MessageIdListBuilder extends j {
    private int bitField;
    private long timestamp;
    private int count;
    private List<Long> ids = Collections.emptyList();

    MessageIdListBuilder() {
    }

    /**
     * Tags 8 and 16 read fields 1 and 2 as varints. Ids come either one per tag 24 or several
     * inside one length-delimited tag 26, and both forms append to the same list in the order
     * read. A scalar repeated in the input keeps its last value.
     */
    private MessageIdListBuilder mergeFields(e input) throws IOException {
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
                    // Reads values while input.h() reports more than zero, then passes the limit
                    // saved from input.c to input.d. ensureIdsMutable copies only on the first
                    // pass, since it sets bit 4.
                    while (input.h() > 0) {
                        long value = input.c();
                        ensureIdsMutable();
                        this.ids.add(value);
                    }
                    input.d(limit);
                    break;
                default:
                    // Unknown tags go to input.b. A false answer ends the merge and keeps what was
                    // read so far.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * buildUnchecked freezes the current list, and the new builder takes that same list with bit 4
     * clear. As a result, either builder copies the list before its next id write.
     */
    private MessageIdListBuilder cloneInternal() {
        return new MessageIdListBuilder().absorb(buildUnchecked());
    }

    // copies a shared or immutable list before the first write
    private void ensureIdsMutable() {
        // For example, after absorb shares another message's list, the first add copies its
        // elements into a new ArrayList, and later adds skip the copy.
        if ((this.bitField & 4) != 4) {
            this.ids = new ArrayList<>(this.ids);
            this.bitField |= 4;
        }
    }

    @Override
    public final b_2 a(e input, h extensionRegistry) throws IOException {
        return mergeFields(input);
    }

    public final MessageIdListBuilder setCount(int value) {
        this.bitField |= 2;
        this.count = value;
        return this;
    }

    public final MessageIdListBuilder setTimestamp(long value) {
        this.bitField |= 1;
        this.timestamp = value;
        return this;
    }

    /**
     * Scalars are copied only when set in other. A non-empty id list is appended. When this
     * builder's own list is empty, it takes other's list by reference and clears bit 4, which
     * delays the copy until the next write. A null other throws at hasTimestamp().
     */
    public final MessageIdListBuilder absorb(MessageIdList other) {
        MessageIdListBuilder messageIdListBuilder;
        if (other != MessageIdList.getDefaultInstance()) {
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
            messageIdListBuilder = this;
        } else {
            messageIdListBuilder = this;
        }
        return messageIdListBuilder;
    }

    public final MessageIdListBuilder addAllIds(Iterable<? extends Long> values) {
        ensureIdsMutable();
        // The list is private to this builder at this point, so j.a gets a list that no built
        // message shares.
        j.a(values, this.ids);
        return this;
    }

    public final MessageIdList buildValid() {
        MessageIdList result = buildUnchecked();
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
     * The result receives bits 1 and 2 only, because bit 4 tracks list ownership. The timestamp
     * and count values are copied even when they are unset.
     */
    public final MessageIdList buildUnchecked() {
        int from_bitField = this.bitField;
        int to_bitField = 0;
        MessageIdList result = new MessageIdList('\0');
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.timestamp = this.timestamp;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.count = this.count;
        // Wraps the private list as unmodifiable and clears bit 4. The builder and the result then
        // share it read-only until the builder's next write copies it.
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
