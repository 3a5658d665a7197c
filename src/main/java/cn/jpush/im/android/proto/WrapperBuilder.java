/*
 * Collects one nested Id, either by parsing tagged input where tag 10 (field 1, wire type 2)
 * carries it, or by merging another Wrapper, and build() snapshots it into a Wrapper. Bit 1 of
 * bitField marks value as set. When a value is already present, each new Id is merged into it
 * through an IdBuilder, so a later id overwrites the earlier one. c(), clone() and d() return
 * copies made by building and merging back.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class WrapperBuilder extends j {
    private int bitField;
    private Id value = Id.getDefaultInstance();

    WrapperBuilder() {
    }

    static WrapperBuilder create() {
        return new WrapperBuilder();
    }

    private WrapperBuilder mergeFrom(a.a.b.a.e input, h extensionRegistry)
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
            case 10: {
                IdBuilder subBuilder = Id.newBuilder();
                // Example: two tag-10 entries with ids 3 and 9 leave value holding 9, since the
                // first seeds the sub-builder and the second overwrites it.
                if ((bitField & 0x00000001) == 0x00000001) {
                    subBuilder.mergeFrom(value);
                }
                input.a(subBuilder, extensionRegistry);
                value = subBuilder.build();
                bitField |= 0x00000001;
                break;
            }
            }
        }
    }

    private WrapperBuilder copyState() {
        WrapperBuilder newBuilder = WrapperBuilder.create();
        newBuilder.mergeFrom(build());
        return newBuilder;
    }

    @Override
    public final a.a.b.a.b_2 a(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public final WrapperBuilder mergeFrom(Wrapper other) {
        // The default instance or a Wrapper without value changes nothing, and a current default
        // Id is replaced rather than merged.
        if (other != Wrapper.getDefaultInstance() && other.hasValue()) {
            Id otherValue = other.getValue();
            if ((bitField & 0x00000001) == 0x00000001 &&
                    this.value != Id.getDefaultInstance()) {
                this.value =
                Id.newBuilder(this.value).mergeFrom(otherValue).build();
            } else {
                this.value = otherValue;
            }

            bitField |= 0x00000001;
        }
        return this;
    }

    public final Wrapper build() {
        Wrapper result = new Wrapper('\0');
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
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
