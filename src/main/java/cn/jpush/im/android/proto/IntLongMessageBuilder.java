/*
 * Collects the int and long fields of an IntLongMessage from merges or parsing, tracks which were
 * set in bits 1 and 2 of bitField0, and builds messages carrying the same bits. buildPartial
 * copies both values unconditionally and passes the presence bits through as they stand.
 * buildIntLongMessage adds the isInitialized check. copyBuilder, used by clone and the c and d
 * overrides, round-trips through buildPartial and mergeIntLongMessage, so a copy gets only the
 * fields marked present.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class IntLongMessageBuilder extends j {
    private int bitField0;
    private int intValue;
    private long longValue;

    IntLongMessageBuilder() {
    }

    // Reads tagged fields until tag 0 or a field that cannot be skipped; tags 8 and 16 are fields 1 and 2.
    private IntLongMessageBuilder parseFields(e paramCodedInputStream) throws IOException {
        // A zero from the stream's a() returns, and an unknown value returns unless b(n) is true.
        // A repeated tag overwrites the earlier value, so the last occurrence of each field wins
        // and its bit stays set.
        while (true) {
            int n = paramCodedInputStream.a();
            switch (n) {
                case 0:
                    break;
                case 8:
                    this.bitField0 = (0x1 | this.bitField0);
                    this.intValue = paramCodedInputStream.d();
                    continue;
                case 16:
                    this.bitField0 = (0x2 | this.bitField0);
                    this.longValue = paramCodedInputStream.c();
                    continue;
                default:
                    if (!paramCodedInputStream.b(n))
                        break;
                    continue;
            }
            return this;
        }
    }

    private IntLongMessageBuilder copyBuilder() {
        return new IntLongMessageBuilder().mergeIntLongMessage(buildPartial());
    }

    @Override
    public final b_2 a(e paramCodedInputStream,
                       h paramExtensionRegistryLite) throws IOException {
        return parseFields(paramCodedInputStream);
    }

    public final IntLongMessageBuilder mergeIntLongMessage(IntLongMessage value) {
        // Passing the default instance does nothing, by identity. Any other message copies only
        // the fields whose has-method is true, overwriting this builder's values and setting the
        // matching bits. A null argument fails with NullPointerException at hasIntValue.
        if (value != IntLongMessage.getDefaultInstance()) {
            if (value.hasIntValue()) {
                int newIntValue = value.getIntValue();
                bitField0 = (0x1 | bitField0);
                intValue = newIntValue;
            }
            if (value.hasLongValue()) {
                long newLongValue = value.getLongValue();
                bitField0 = (0x2 | bitField0);
                longValue = newLongValue;
            }
        }
        return this;
    }

    public final IntLongMessage buildIntLongMessage() {
        IntLongMessage localIntLongMessage = buildPartial();
        // Throws i when the built message reports not initialized; otherwise returns the same
        // instance buildPartial made.
        if (!localIntLongMessage.isInitialized())
            throw new i();
        return localIntLongMessage;
    }

    @Override
    public final l b(e paramCodedInputStream,
                     h paramExtensionRegistryLite) throws IOException {
        return parseFields(paramCodedInputStream);
    }

    public final IntLongMessage buildPartial() {
        IntLongMessage localIntLongMessage = new IntLongMessage('\0');
        // Example: bitField0 = 2 gives k = 2, so the message reports only longValue present, while
        // intValue is still copied (0 if never set). Bits other than 1 and 2 are dropped.
        int i = bitField0;
        int j = i & 0x1;
        int k = 0;
        if (j == 1)
            k = 0x0 | 0x1;
        localIntLongMessage.intValue = intValue;
        if ((i & 0x2) == 2)
            k |= 2;
        localIntLongMessage.longValue = longValue;
        localIntLongMessage.bitField0 = k;
        return localIntLongMessage;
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
