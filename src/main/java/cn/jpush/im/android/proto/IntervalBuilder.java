/*
 * Collects start and end, either by parsing tagged input (tag 8 for field 1, tag 16 for field 2,
 * both wire type 0) or through copyState, and build() snapshots them into a new Interval. Bits 1
 * and 2 of bitField mark start and end as set. c(), clone() and d() return copies made by
 * copyState. copyState builds a snapshot and copies each present field into a fresh builder one by
 * one, since this builder has no mergeFrom(Interval).
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class IntervalBuilder extends j {
    private int bitField;
    private long start ;
    private long end ;

    IntervalBuilder() {
    }

    private IntervalBuilder mergeFrom(a.a.b.a.e input)
    throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
            case 0: return this;
            // Only tags matching no case reach default despite its position, and a false result
            // from input.b(tag) ends parsing.
            default: {
                if (!input.b(tag)) {
                    return this;
                }
                break;
            }
            case 8: {
                bitField |= 0x00000001;
                start = input.b();
                break;
            }
            case 16: {
                bitField |= 0x00000002;
                end = input.b();
                break;
            }
            }
        }
    }

    static IntervalBuilder create() {
        return new IntervalBuilder();
    }

    private IntervalBuilder copyState() {
        IntervalBuilder newBuilder = IntervalBuilder.create();
        Interval value = build();
        if (value == Interval.getDefaultInstance()) {
            return newBuilder;
        }
        // Example: with only end set, bitField is 2, so the copy gets end and bit 2 while its
        // start stays 0 and unset.
        if (value.hasStart()) {
            long valueStart = value.getStart();
            newBuilder.bitField |= 0x00000001;
            newBuilder.start = valueStart;
        }
        if (value.hasEnd()) {
            long valueEnd = value.getEnd();
            newBuilder.bitField |= 0x00000002;
            newBuilder.end = valueEnd;
        }
        return newBuilder;
    }

    @Override
    public final a.a.b.a.b_2 a(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input);
    }

    public final Interval build() {
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        Interval result = new Interval('\0');
        result.start = start;
        if ((from_bitField & 0x00000002) == 0x00000002) {
            to_bitField |= 0x00000002;
        }
        result.end = end;
        result.bitField = to_bitField;
        return result;
    }

    @Override
    public final l b(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input);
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
