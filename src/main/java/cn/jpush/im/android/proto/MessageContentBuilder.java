/*
 * Gathers the three MessageContent2 fields and builds messages from them. Values arrive through
 * the setters, through absorb() from an existing message, or from encoded input through
 * mergeFields(), which both base parse methods a() and b() call. Every path sets the same presence
 * bits: 1 for id, 2 for name and 4 for extra. buildUnchecked() takes a snapshot without resetting
 * the builder, so one builder can produce several messages. The clone-style overrides build a
 * snapshot and absorb it into a new builder.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.c;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class MessageContentBuilder extends j {
    private int bitField;
    private long id;
    private c name = c.a;
    private c extra = c.a;

    MessageContentBuilder() {
    }

    /**
     * Each tag is the field number shifted left three bits, plus the wire type. So 8 is field 1 as
     * a varint, and 18 and 26 are fields 2 and 3 as length-delimited values, matching the numbers
     * a() writes. A field that appears twice keeps its last value.
     */
    private MessageContentBuilder mergeFields(e input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bitField |= 1;
                    this.id = input.c();
                    break;
                case 18:
                    this.bitField |= 2;
                    this.name = input.e();
                    break;
                case 26:
                    this.bitField |= 4;
                    this.extra = input.e();
                    break;
                default:
                    // Any other tag is passed to input.b. When it answers false, the merge stops
                    // and keeps the fields read so far.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Only fields whose bit is set carry over, so an id that was never set stays unset in the
     * copy.
     */
    private MessageContentBuilder cloneInternal() {
        return new MessageContentBuilder().absorb(buildUnchecked());
    }

    @Override
    public final b_2 a(e input, h extensionRegistry) throws IOException {
        return mergeFields(input);
    }

    public final MessageContentBuilder setId(long value) {
        this.bitField |= 1;
        this.id = value;
        return this;
    }

    /**
     * A null value throws before any state changes, so both the bit and the old value stay as they
     * were.
     */
    public final MessageContentBuilder setName(c value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.name = value;
        return this;
    }

    public final MessageContentBuilder setExtra(c value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 4;
        this.extra = value;
        return this;
    }

    /**
     * Overwrites only the fields whose bit is set in other, and skips the default instance by
     * identity. A null other throws NullPointerException at hasId().
     */
    public final MessageContentBuilder absorb(MessageContent2 other) {
        MessageContentBuilder messageContentBuilder;
        if (other != MessageContent2.getDefaultInstance()) {
            if (other.hasId()) {
                setId(other.getId());
            }
            if (other.hasName()) {
                setName(other.getName());
            }
            if (other.hasExtra()) {
                setExtra(other.getExtra());
            }
            messageContentBuilder = this;
        } else {
            messageContentBuilder = this;
        }
        return messageContentBuilder;
    }

    public final MessageContent2 buildValid() {
        MessageContent2 result = buildUnchecked();
        if (result.isInitialized()) {
            return result;
        }
        // Unreachable with the current isInitialized(), which returns true.
        throw new i();
    }

    @Override
    public final l b(e input, h extensionRegistry) throws IOException {
        return mergeFields(input);
    }

    /**
     * Copies every value, set or not, but carries over only the set bits. For example, if only
     * setName was called, the result has bitField 2 and id 0. The builder keeps its state
     * afterwards.
     */
    public final MessageContent2 buildUnchecked() {
        int from_bitField = this.bitField;
        int to_bitField = 0;
        MessageContent2 result = new MessageContent2('\0');
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.id = this.id;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.name = this.name;
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        result.extra = this.extra;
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
