/*
 * Builds TimestampInfo messages from a single timestamp, which arrives from setTimestamp(),
 * absorb() or mergeFields(). mergeFields is reached through the base parse methods a() and b().
 * Each path sets bit 1 of bitField, and buildUnchecked() carries that bit into a new message
 * without resetting the builder. The clone-style overrides build a snapshot and absorb it into a
 * new builder.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class TimestampInfoBuilder extends j {
    private int bitField;
    private long timestamp;

    TimestampInfoBuilder() {
    }

    /**
     * Tag 8 is field 1 as a varint, since (1 << 3) | 0 = 8. Tag 0 ends the loop, and a repeated
     * timestamp keeps its last value.
     */
    private TimestampInfoBuilder mergeFields(e input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bitField |= 1;
                    this.timestamp = input.c();
                    break;
                default:
                    // Unknown tags go to input.b. A false answer ends the merge with whatever was
                    // read.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * An unset timestamp stays unset in the copy, because absorb checks the bit.
     */
    private TimestampInfoBuilder cloneInternal() {
        return new TimestampInfoBuilder().absorb(buildUnchecked());
    }

    @Override
    public final b_2 a(e input, h extensionRegistry) throws IOException {
        return mergeFields(input);
    }

    public final TimestampInfoBuilder setTimestamp(long value) {
        this.bitField |= 1;
        this.timestamp = value;
        return this;
    }

    public final TimestampInfoBuilder absorb(TimestampInfo other) {
        // Skips the default instance and any message without the bit. A null other throws
        // NullPointerException at hasTimestamp().
        if (other != TimestampInfo.getDefaultInstance() && other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        return this;
    }

    public final TimestampInfo buildValid() {
        TimestampInfo result = buildUnchecked();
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
     * Copies the value even when it is unset. For example, a fresh builder yields timestamp 0 with
     * bitField 0, so hasTimestamp() is false.
     */
    public final TimestampInfo buildUnchecked() {
        int from_bitField = this.bitField;
        int to_bitField = 0;
        TimestampInfo result = new TimestampInfo('\0');
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.timestamp = this.timestamp;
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
