/*
 * Gathers data and two Interval lists, items and subItems, by parsing tagged input, and build()
 * snapshots them into a SessionInfo. Each parsed Interval is built by its own IntervalBuilder
 * before being appended, so entry order follows the input. The lists are copy-on-write: they may
 * be shared with an earlier result or be the empty list, and ensureItemsMutable or
 * ensureSubItemsMutable copies them into a new ArrayList before the first add. c(), clone() and
 * d() return copies made by copyState.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionInfoBuilder extends j {
    // bit 1: data set, bit 2: items mutable, bit 4: subItems mutable
    private int bitField;
    private a.a.b.a.c data = a.a.b.a.c.a;
    private List<Interval> items = Collections.emptyList();
    private List<Interval> subItems = Collections.emptyList();

    SessionInfoBuilder() {
    }

    static SessionInfoBuilder create() {
        return new SessionInfoBuilder();
    }

    private SessionInfoBuilder mergeFrom(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
            case 0:
                return this;
            // Only tags matching no case reach default despite its position, and a false result
            // from input.b(tag) ends parsing.
            default: {
                if (!input.b(tag)) {
                    return this;
                }
                break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a repeated occurrence replaces data
            // rather than adding to it.
            case 10:
                bitField |= 0x00000001;
                data = input.e();
                break;
            // Tag 18 (field 2) appends to items and tag 26 (field 3) to subItems, and both nest a
            // full Interval parse.
            case 18: {
                IntervalBuilder newBuilder = Interval.newBuilder();
                input.a(newBuilder, extensionRegistry);
                Interval value = newBuilder.build();
                ensureItemsMutable();
                items.add(value);
                break;
            }
            case 26: {
                IntervalBuilder newBuilder = Interval.newBuilder();
                input.a(newBuilder, extensionRegistry);
                Interval value = newBuilder.build();
                ensureSubItemsMutable();
                subItems.add(value);
                break;
            }
            }
        }
    }

    private SessionInfoBuilder copyState() {
        SessionInfoBuilder newBuilder = SessionInfoBuilder.create();
        // build() also freezes this builder's lists, so the original and the copy share
        // unmodifiable lists until either one adds an entry.
        SessionInfo value = build();
        if (value == SessionInfo.getDefaultInstance()) {
            return newBuilder;
        }
        if (value.hasData()) {
            a.a.b.a.c valueData = value.getData();
            // A null data value is refused with NullPointerException before the copy is marked as
            // having data.
            if (valueData == null) {
                throw new NullPointerException();
            }
            newBuilder.bitField |= 0x00000001;
            newBuilder.data = valueData;
        }
        if (!value.items.isEmpty()) {
            // A fresh builder starts with empty lists, so the built lists are shared and the
            // mutable bit is cleared, which makes the next add copy them.
            if (newBuilder.items.isEmpty()) {
                newBuilder.items = value.items;
                newBuilder.bitField = (newBuilder.bitField & ~0x00000002);
            } else {
                newBuilder.ensureItemsMutable();
                newBuilder.items.addAll(value.items);
            }

        }
        if (!value.subItems.isEmpty()) {
            if (newBuilder.subItems.isEmpty()) {
                newBuilder.subItems = value.subItems;
                newBuilder.bitField = (newBuilder.bitField & ~0x00000004);
            } else {
                newBuilder.ensureSubItemsMutable();
                newBuilder.subItems.addAll(value.subItems);
            }

        }
        return newBuilder;
    }

    private void ensureItemsMutable() {
        if ((bitField & 0x00000002) != 0x00000002) {
            items = new ArrayList<Interval>(items);
            bitField |= 0x00000002;
        }
    }

    private void ensureSubItemsMutable() {
        if ((bitField & 0x00000004) != 0x00000004) {
            subItems = new ArrayList<Interval>(subItems);
            bitField |= 0x00000004;
        }
    }

    @Override
    public final a.a.b.a.b_2 a(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public final SessionInfo build() {
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        SessionInfo result = new SessionInfo('\0');
        result.data = data;
        // Example: after two parsed items bit 2 is set; the list is wrapped unmodifiable and bit 2
        // cleared, so a third item goes into a new ArrayList while the result keeps two.
        if ((bitField & 0x00000002) == 0x00000002) {
            items = Collections.unmodifiableList(items);
            bitField = (bitField & ~0x00000002);
        }
        result.items = items;
        if ((bitField & 0x00000004) == 0x00000004) {
            subItems = Collections.unmodifiableList(subItems);
            bitField = (bitField & ~0x00000004);
        }
        result.subItems = subItems;
        result.bitField = to_bitField;
        return result;
    }

    @Override
    public final l b(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public final j c() {
        return copyState();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copyState();
    }

    @Override
    public final a.a.b.a.b_2 d() {
        return copyState();
    }
}
