/*
 * Collects seq, count and a nested Group value, either by parsing tagged input or by merging
 * another Update, and build() snapshots them into an Update. Bits 1, 2 and 4 of bitField mark each
 * field as set and are copied into the result unchanged. A repeated or merged value is not
 * replaced but combined through a GroupBuilder, so its id comes from the later Group and its items
 * lists are joined. c(), clone() and d() return copies made by building and merging back.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class UpdateBuilder extends j {
    private int bitField;
    private long seq ;
    private int count ;
    private Group value = Group.getDefaultInstance();

    UpdateBuilder() {
    }

    static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    private UpdateBuilder mergeFrom(a.a.b.a.e input, h extensionRegistry)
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
            // Tag 8 is field 1 and tag 16 is field 2 (both wire type 0); tag 26 is field 3 with
            // wire type 2.
            case 8: {
                bitField |= 0x00000001;
                seq = input.b();
                break;
            }
            case 16: {
                bitField |= 0x00000002;
                count = input.d();
                break;
            }
            case 26: {
                GroupBuilder subBuilder = Group.newBuilder();
                // Example: two field-3 entries whose Groups hold items [a] and [b] end as one
                // Group with items [a, b], because the earlier value seeds the sub-builder.
                if ((bitField & 0x00000004) == 0x00000004) {
                    subBuilder.mergeFrom(value);
                }
                input.a(subBuilder, extensionRegistry);
                value = subBuilder.build();
                bitField |= 0x00000004;
                break;
            }
            }
        }
    }

    private UpdateBuilder copyState() {
        UpdateBuilder newBuilder = UpdateBuilder.create();
        newBuilder.mergeFrom(build());
        return newBuilder;
    }

    @Override
    public final a.a.b.a.b_2 a(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public final UpdateBuilder mergeFrom(Update other) {
        if (other == Update.getDefaultInstance()) return this;
        if (other.hasSeq()) {
            long otherSeq = other.getSeq();
            bitField |= 0x00000001;
            seq = otherSeq;
        }
        if (other.hasCount()) {
            int otherCount = other.getCount();
            bitField |= 0x00000002;
            count = otherCount;
        }
        if (other.hasValue()) {
            Group otherValue = other.getValue();
            // When no value is set yet, or it is Group's default instance, the incoming Group is
            // kept as is instead of being merged.
            if ((bitField & 0x00000004) == 0x00000004 &&
                    this.value != Group.getDefaultInstance()) {
                this.value =
                Group.newBuilder(this.value).mergeFrom(otherValue).build();
            } else {
                this.value = otherValue;
            }

            bitField |= 0x00000004;
        }
        return this;
    }

    public final Update build() {
        Update result = new Update('\0');
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.seq = seq;
        if ((from_bitField & 0x00000002) == 0x00000002) {
            to_bitField |= 0x00000002;
        }
        result.count = count;
        if ((from_bitField & 0x00000004) == 0x00000004) {
            to_bitField |= 0x00000004;
        }
        result.value = value;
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
