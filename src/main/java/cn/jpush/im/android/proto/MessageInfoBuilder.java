/*
 * Gathers key, value, type, status and time, and builds MessageInfo instances from them. Input
 * comes through the setters, through absorb() from an existing message, or from encoded input
 * through mergeFields(), which both base parse methods a() and b() call. Each path sets the
 * matching presence bit (1, 2, 4, 8 or 16). buildUnchecked() takes a snapshot without clearing the
 * builder. The clone-style overrides build that snapshot and absorb it into a new builder, so only
 * set fields carry over.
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

public final class MessageInfoBuilder extends j {
    private int bitField;
    private c key = c.a;
    private c value = c.a;
    private int type;
    private int status;
    private long time;

    MessageInfoBuilder() {
    }

    /**
     * Each tag is the field number shifted left three bits, plus the wire type. 10 and 18 are
     * fields 1 and 2 as length-delimited values, and 24, 32 and 40 are fields 3 to 5 as varints,
     * matching the numbers a() writes. A field that appears twice keeps its last value.
     */
    private MessageInfoBuilder mergeFields(e input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.bitField |= 1;
                    this.key = input.e();
                    break;
                case 18:
                    this.bitField |= 2;
                    this.value = input.e();
                    break;
                case 24:
                    this.bitField |= 4;
                    this.type = input.d();
                    break;
                case 32:
                    this.bitField |= 8;
                    this.status = input.d();
                    break;
                case 40:
                    this.bitField |= 16;
                    this.time = input.c();
                    break;
                default:
                    // Unknown tags go to input.b. A false answer ends the merge and keeps the
                    // fields read so far.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Only fields with their bit set reach the new builder.
     */
    private MessageInfoBuilder cloneInternal() {
        return new MessageInfoBuilder().absorb(buildUnchecked());
    }

    @Override
    public final b_2 a(e input, h extensionRegistry) throws IOException {
        return mergeFields(input);
    }

    public final MessageInfoBuilder setType(int value) {
        this.bitField |= 4;
        this.type = value;
        return this;
    }

    /**
     * A null key throws before the bit or the field changes.
     */
    public final MessageInfoBuilder setKey(c value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.key = value;
        return this;
    }

    /**
     * A null value throws before any state changes.
     */
    public final MessageInfoBuilder setValue(c value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.value = value;
        return this;
    }

    public final MessageInfoBuilder setStatus(int value) {
        this.bitField |= 8;
        this.status = value;
        return this;
    }

    /**
     * Overwrites only the fields whose bit is set in other, and skips the default instance by
     * identity. A null other throws NullPointerException at hasKey().
     */
    public final MessageInfoBuilder absorb(MessageInfo other) {
        MessageInfoBuilder messageInfoBuilder;
        if (other != MessageInfo.getDefaultInstance()) {
            if (other.hasKey()) {
                setKey(other.getKey());
            }
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasStatus()) {
                setStatus(other.getStatus());
            }
            if (other.hasTime()) {
                // The time is stored directly together with bit 16, with the same effect the
                // setter calls have on the other fields.
                long otherTime = other.getTime();
                this.bitField |= 16;
                this.time = otherTime;
            }
            messageInfoBuilder = this;
        } else {
            messageInfoBuilder = this;
        }
        return messageInfoBuilder;
    }

    public final MessageInfo buildValid() {
        MessageInfo result = buildUnchecked();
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
     * Copies all five values but carries over only the set bits. For example, if only setStatus(3)
     * was called, the result has bitField 8, status 3 and type 0. The builder keeps its state.
     */
    public final MessageInfo buildUnchecked() {
        int from_bitField = this.bitField;
        int to_bitField = 0;
        MessageInfo result = new MessageInfo('\0');
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.key = this.key;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.value = this.value;
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        result.type = this.type;
        if ((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }
        result.status = this.status;
        if ((from_bitField & 16) == 16) {
            to_bitField |= 16;
        }
        result.time = this.time;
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
