/*
 * Collects one long field, either from a stream or by merging a LongValue, and turns it into a
 * LongValue. parseFields reads the stream, mergeLongValue takes a value from another message, and
 * buildLongValue produces the result. The copy methods feed buildLongValue into mergeLongValue on
 * a new builder. Only bit 0x1 of bitField0 says whether value holds data.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

/**
 * Builder for LongValue. Bit 1 of bitField0 records whether value was set, either by parsing or by
 * merging.
 */
public final class LongValueBuilder2 extends j {
    /**
     * Only bit 0x1 is used. It is set by parseFields and mergeLongValue and is never cleared in
     * this class.
     */
    private int bitField0;
    private long value;

    LongValueBuilder2() {
    }

    // Reads tagged fields until tag 0 or a field that cannot be skipped; tag 8 is field 1.
    private LongValueBuilder2 parseFields(e paramCodedInputStream) throws IOException {
        while (true) {
            int n = paramCodedInputStream.a();
            switch (n) {
                case 0:
                    break;
                // Tag 8 is field 1 with type 0 (1 × 8 + 0). A repeated tag overwrites the earlier
                // one, so the last value wins.
                case 8:
                    this.bitField0 = (0x1 | this.bitField0);
                    this.value = paramCodedInputStream.c();
                    continue;
                default:
                    // A false result leaves the switch and returns; true reads the next tag.
                    if (!paramCodedInputStream.b(n))
                        break;
                    continue;
            }
            return this;
        }
    }

    private LongValueBuilder2 copyBuilder() {
        // Builds a LongValue and merges it into a new builder, so the copy holds its own
        // primitives and does not change with this builder. An unset value stays unset in the
        // copy, because merge skips a value when hasValue is false.
        return new LongValueBuilder2().mergeLongValue(buildLongValue());
    }

    /**
     * Both a and b run the same parseFields loop and return this builder.
     */
    @Override
    public final b_2 a(e paramCodedInputStream, h paramExtensionRegistryLite) throws IOException {
        // The registry is not used; only the stream is read.
        return parseFields(paramCodedInputStream);
    }

    /**
     * Example: merging a LongValue holding 5 into a builder holding 3 leaves 5 with the bit set,
     * while merging an unset LongValue leaves 3.
     */
    public final LongValueBuilder2 mergeLongValue(LongValue value) {
        // Unset fields and the default instance leave this builder unchanged, so merging never
        // clears a value. Null throws NullPointerException.
        if (value != LongValue.getDefaultInstance() && value.hasValue()) {
            long longValue = value.getValue();
            bitField0 = (0x1 | bitField0);
            this.value = longValue;
        }
        return this;
    }

    public final LongValue buildLongValue() {
        LongValue localValue = new LongValue('\0');
        int i = bitField0;
        int j = i & 0x1;
        int k = 0;
        // k becomes 1 only when bit 0x1 is set; any other bit of bitField0 is dropped.
        if (j == 1) {
            k = 0x0 | 0x1;
        }
        // value is copied even when bit 1 is clear, so callers must check hasValue rather than
        // compare with 0.
        localValue.value = value;
        localValue.bitField0 = k;
        return localValue;
    }

    @Override
    public final l b(e paramCodedInputStream, h paramExtensionRegistryLite) throws IOException {
        return parseFields(paramCodedInputStream);
    }

    /**
     * c, d and clone all return a separate copy made by copyBuilder.
     */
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
