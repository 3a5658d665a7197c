/*
 * Accumulates an id and a list of SessionInfo entries, either by parsing tagged input or by
 * merging another Group, and build() snapshots them. Bit 1 of bitField marks id as set. Bit 2
 * marks items as a private ArrayList this builder may modify. Without bit 2 the list may be shared
 * with a built or merged Group, so ensureItemsMutable copies it before any add. c(), clone() and
 * d() return a new builder with the same state, made by building and merging back.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupBuilder extends j {
    private int bitField;
    private int id ;
    private List<SessionInfo> items = Collections.emptyList();

    GroupBuilder() {
    }

    static GroupBuilder create() {
        return new GroupBuilder();
    }

    private GroupBuilder mergeFrom(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
            case 0:
                return this;
            // Although it is listed first, default only receives tags that match no case, and
            // parsing stops when input.b(tag) returns false.
            default: {
                if (!input.b(tag)) {
                    return this;
                }
                break;
            }
            case 8: {
                bitField |= 0x00000001;
                id = input.d();
                break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), and each occurrence appends one
            // nested SessionInfo.
            case 18: {
                SessionInfoBuilder newBuilder = SessionInfo.newBuilder();
                input.a(newBuilder, extensionRegistry);
                SessionInfo value = newBuilder.build();
                ensureItemsMutable();
                items.add(value);
                break;
            }
            }
        }
    }

    private GroupBuilder copyState() {
        GroupBuilder newBuilder = GroupBuilder.create();
        newBuilder.mergeFrom(build());
        return newBuilder;
    }

    private void ensureItemsMutable() {
        if ((bitField & 0x00000002) != 0x00000002) {
            items = new ArrayList<SessionInfo>(items);
            bitField |= 0x00000002;
        }
    }

    @Override
    public final a.a.b.a.b_2 a(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public final GroupBuilder mergeFrom(Group other) {
        if (other == Group.getDefaultInstance()) return this;
        if (other.hasId()) {
            int otherId = other.getId();
            bitField |= 0x00000001;
            id = otherId;
        }
        // An empty source list leaves items untouched; while items is still empty the source list
        // is shared and bit 2 cleared, so the next add copies it first.
        if (!other.items.isEmpty()) {
            if (items.isEmpty()) {
                items = other.items;
                bitField = (bitField & ~0x00000002);
            } else {
                ensureItemsMutable();
                items.addAll(other.items);
            }

        }
        return this;
    }

    public final Group build() {
        Group result = new Group('\0');
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.id = id;
        // Clearing bit 2 makes a later add copy into a new ArrayList, so the returned Group's list
        // keeps its contents.
        if ((bitField & 0x00000002) == 0x00000002) {
            items = Collections.unmodifiableList(items);
            bitField = (bitField & ~0x00000002);
        }
        result.items = items;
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
