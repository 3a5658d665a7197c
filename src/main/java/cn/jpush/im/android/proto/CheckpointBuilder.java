/*
 * Accumulates Checkpoint fields and their presence bits, then copies them into a new Checkpoint
 * through buildPartial or build. Data arrives from the setters, from mergeFrom with another
 * Checkpoint, or from mergeFromStream, which both a() and b() call. Setting a field always sets
 * its bit, using the same numbering as Checkpoint (1 sequence, 2 state, 4 offset, 8 count).
 * copyOf, behind c(), d() and clone(), takes a snapshot through buildPartial and merges it into a
 * fresh builder.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class CheckpointBuilder extends j {
    private int bits;
    private long offset;
    private long sequence;
    private long count;
    /**
     * Starts at the shared Digests default, so an unset state builds as that default rather than
     * null.
     */
    private Digests state = Digests.getDefaultInstance();

    CheckpointBuilder() {
    }

    // Reads tagged fields until the end of input or a tag that cannot be skipped.
    private CheckpointBuilder mergeFromStream(e input, h registry) throws IOException {
        while(true) {
            int tag = input.a();
            // A tag is the field number times eight plus a wire-type code: 8, 24 and 32 are fields
            // 1, 3 and 4 with code 0, and 18 is field 2 with code 2. These match the numbers
            // Checkpoint.a uses; tag 0 ends the read.
            switch(tag) {
                case 0:
                    return this;
                default:
                    // Any other tag goes to input.b; a false result ends the read and keeps
                    // everything merged so far.
                    if(!input.b(tag)) {
                        return this;
                    }
                    break;
                case 8:
                    this.bits |= 1;
                    this.sequence = input.c();
                    break;
                case 18:
                    // When bit 2 is already set, the nested builder is seeded with the current
                    // state so the new input extends it; otherwise it starts empty.
                    boolean mergeExisting = (this.bits & 2) == 2;
                    KeyValueBuilder builder = Digests.newBuilder();
                    if(mergeExisting) {
                        builder.mergeFrom(this.state);
                    }

                    input.a(builder, registry);
                    // setState also sets bit 2, which the seeding check above relies on for the
                    // next field-2 tag.
                    this.setState(builder.buildPartial());
                    break;
                case 24:
                    this.bits |= 4;
                    this.offset = input.c();
                    break;
                case 32:
                    this.bits |= 8;
                    this.count = input.b();
            }
        }
    }

    @Override
    public final b_2 a(e input, h registry) throws IOException {
        return this.mergeFromStream(input, registry);
    }

    public final CheckpointBuilder setSequence(long value) {
        this.bits |= 1;
        this.sequence = value;
        return this;
    }

    /**
     * Null is rejected before any field or bit changes.
     */
    public final CheckpointBuilder setState(Digests value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.state = value;
            this.bits |= 2;
            return this;
        }
    }

    public final Checkpoint build() {
        Checkpoint result = this.buildPartial();
        // Checkpoint.isReady only ever caches and returns true, so this check passes for each
        // result.
        if(!result.isReady()) {
            throw new i();
        } else {
            return result;
        }
    }

    public final CheckpointBuilder mergeFrom(Checkpoint other) {
        // The shared default has no bits set, so the identity check just skips the per-field
        // tests.
        if(other == Checkpoint.getDefaultInstance()) {
            return this;
        } else {
            if(other.hasSequence()) {
                this.setSequence(other.getSequence());
            }

            if(other.hasState()) {
                Digests builder = other.getState();
                // When this builder already holds a non-default state, the incoming state is
                // merged into it through a Digests builder; otherwise the incoming object is
                // stored as it is.
                if((this.bits & 2) == 2 && this.state != Digests.getDefaultInstance()) {
                    this.state = Digests.newBuilder(this.state).mergeFrom(builder).buildPartial();
                } else {
                    this.state = builder;
                }

                this.bits |= 2;
            }

            if(other.hasOffset()) {
                long value = other.getOffset();
                this.bits |= 4;
                this.offset = value;
            }

            if(other.hasCount()) {
                long value1 = other.getCount();
                this.bits |= 8;
                this.count = value1;
            }

            return this;
        }
    }

    @Override
    public final l b(e input, h registry) throws IOException {
        return this.mergeFromStream(input, registry);
    }

    /**
     * Every value is copied whether or not its bit is set, so unset fields carry the builder's
     * defaults (0 or the Digests default). Only the bits decide what the has methods report and
     * what a() hands to output.
     */
    public final Checkpoint buildPartial() {
        Checkpoint result = new Checkpoint((char)0);
        int from_bitField = this.bits;
        int to_bitField = 0;
        if((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }

        result.sequence = this.sequence;
        if((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }

        result.state = this.state;
        if((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }

        result.offset = this.offset;
        if((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }

        result.count = this.count;
        result.bits = to_bitField;
        return result;
    }

    @Override
    public final j c() {
        return this.copyOf();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.copyOf();
    }

    @Override
    public final b_2 d() {
        return this.copyOf();
    }

    /**
     * Goes through buildPartial and mergeFrom, so only fields with their bit set are copied. The
     * rest keep the new builder's defaults, which equal this builder's values for unset fields.
     */
    private CheckpointBuilder copyOf() {
        CheckpointBuilder builder = new CheckpointBuilder();
        return builder.mergeFrom(this.buildPartial());
    }
}
