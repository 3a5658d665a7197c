/*
 * Builds LongPair messages from setFirstValue, merges or parsing, with bits 1 and 2 of bitField0
 * marking which longs are set. buildPartial hands both values and the bits to a new message, and
 * buildLongPair adds the isInitialized check. copyBuilder, used by clone and the c and d
 * overrides, sends buildPartial's result through mergeLongPair into a fresh builder, so only the
 * marked fields carry over.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class LongPairBuilder extends j {
    private int bitField0;
    private long firstValue;
    private long secondValue;

    LongPairBuilder() {
    }

    // Reads tagged fields until tag 0 or a field that cannot be skipped; tags 8 and 16 are fields 1 and 2.
    private LongPairBuilder parseFields(e paramCodedInputStream) throws IOException {
        // A zero from the stream's a() returns. An unrecognised value returns unless b(n) is true,
        // in which case reading goes on. A field seen twice keeps its last value.
        while (true) {
            int n = paramCodedInputStream.a();
            switch (n) {
                case 0:
                    break;
                case 8:
                    this.bitField0 = (0x1 | this.bitField0);
                    this.firstValue = paramCodedInputStream.c();
                    continue;
                case 16:
                    this.bitField0 = (0x2 | this.bitField0);
                    this.secondValue = paramCodedInputStream.c();
                    continue;
                default:
                    if (!paramCodedInputStream.b(n))
                        break;
                    continue;
            }
            return this;
        }
    }

    private LongPairBuilder copyBuilder() {
        return new LongPairBuilder().mergeLongPair(buildPartial());
    }

    @Override
    public final b_2 a(e paramCodedInputStream,
                       h paramExtensionRegistryLite) throws IOException {
        return parseFields(paramCodedInputStream);
    }

    /**
     * Sets bit 1 along with the value, so a value of 0 still counts as present and is written.
     */
    public final LongPairBuilder setFirstValue(long longValue) {
        bitField0 = (0x1 | bitField0);
        firstValue = longValue;
        return this;
    }

    public final LongPairBuilder mergeLongPair(LongPair value) {
        // Identity with the default instance skips everything. Otherwise present fields overwrite
        // this builder's values and absent ones leave them unchanged. Example: a builder with
        // first = 5, merging a message with only second = 9, ends with first = 5, second = 9 and
        // bits 3.
        if (value != LongPair.getDefaultInstance()) {
            if (value.hasFirstValue())
                setFirstValue(value.getFirstValue());
            if (value.hasSecondValue()) {
                long newSecondValue = value.getSecondValue();
                bitField0 = (0x2 | bitField0);
                secondValue = newSecondValue;
            }
        }
        return this;
    }

    public final LongPair buildLongPair() {
        LongPair localLongPair = buildPartial();
        // Throws i when the new message reports not initialized.
        if (!localLongPair.isInitialized())
            throw new i();
        return localLongPair;
    }

    @Override
    public final l b(e paramCodedInputStream,
                     h paramExtensionRegistryLite) throws IOException {
        return parseFields(paramCodedInputStream);
    }

    public final LongPair buildPartial() {
        LongPair localLongPair = new LongPair('\0');
        // Both values are copied regardless of the bits; only bits 1 and 2 carry over. Example:
        // bitField0 = 1 gives k = 1, so the message writes firstValue alone.
        int i = bitField0;
        int j = i & 0x1;
        int k = 0;
        if (j == 1)
            k = 0x0 | 0x1;
        localLongPair.firstValue = firstValue;
        if ((i & 0x2) == 2)
            k |= 2;
        localLongPair.secondValue = secondValue;
        localLongPair.bitField0 = k;
        return localLongPair;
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
