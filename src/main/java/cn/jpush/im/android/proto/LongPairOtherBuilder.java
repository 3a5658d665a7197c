/*
 * Builds LongPairOther messages from setFirstValue, merges or parsing, marking the set longs in
 * bits 1 and 2 of bitField0. buildPartial passes both values and the bits to a new message, and
 * buildLongPairOther adds the isInitialized check. copyBuilder, used by clone and the c and d
 * overrides, merges buildPartial's result into a fresh builder. The copy therefore holds only
 * fields marked present, and later changes to either builder do not reach the other.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class LongPairOtherBuilder extends j {
    private int bitField0;
    private long firstValue;
    private long secondValue;

    LongPairOtherBuilder() {
    }

    // Reads tagged fields until tag 0 or a field that cannot be skipped; tags 8 and 16 are fields 1 and 2.
    private LongPairOtherBuilder parseFields(e paramCodedInputStream) throws IOException {
        // The loop ends when the stream's a() yields 0, or when b(n) returns false for an unknown
        // value; a true result means keep reading. Repeated occurrences overwrite, so the last
        // value wins.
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

    private LongPairOtherBuilder copyBuilder() {
        return new LongPairOtherBuilder().mergeLongPairOther(buildPartial());
    }

    @Override
    public final b_2 a(e paramCodedInputStream,
                       h paramExtensionRegistryLite) throws IOException {
        return parseFields(paramCodedInputStream);
    }

    /**
     * Sets bit 1 even for a value of 0, so buildPartial reports the field present and a(d) writes
     * it.
     */
    public final LongPairOtherBuilder setFirstValue(long longValue) {
        bitField0 = (0x1 | bitField0);
        firstValue = longValue;
        return this;
    }

    public final LongPairOtherBuilder mergeLongPairOther(LongPairOther value) {
        // Skipped when value is the default instance, by identity. A null value fails with
        // NullPointerException at hasFirstValue. Present fields overwrite this builder's values,
        // and absent ones leave them unchanged.
        if (value != LongPairOther.getDefaultInstance()) {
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

    public final LongPairOther buildLongPairOther() {
        LongPairOther localLongPairOther = buildPartial();
        // Throws i if the built message reports not initialized.
        if (!localLongPairOther.isInitialized())
            throw new i();
        return localLongPairOther;
    }

    @Override
    public final l b(e paramCodedInputStream,
                     h paramExtensionRegistryLite) throws IOException {
        return parseFields(paramCodedInputStream);
    }

    public final LongPairOther buildPartial() {
        LongPairOther localLongPairOther = new LongPairOther('\0');
        // Values are copied unconditionally, and k keeps only bits 1 and 2. Example: bitField0 = 3
        // gives k = 3, and both fields are written.
        int i = bitField0;
        int j = i & 0x1;
        int k = 0;
        if (j == 1)
            k = 0x0 | 0x1;
        localLongPairOther.firstValue = firstValue;
        if ((i & 0x2) == 2)
            k |= 2;
        localLongPairOther.secondValue = secondValue;
        localLongPairOther.bitField0 = k;
        return localLongPairOther;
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
