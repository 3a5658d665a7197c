/*
 * Gathers Record fields from setters, from another Record through mergeFrom, or from tagged input
 * through mergeFromStream, then copies them with their presence bits into a new Record. Both a()
 * and b() call mergeFromStream and do not pass the registry on. Each setter and each read case
 * sets one bit: 1 first, 2 second, 4 number, 8 third. copyOf, behind c(), d() and clone(), takes a
 * snapshot through buildPartial and merges it into a new builder, so only present fields are
 * carried.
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

public final class RecordBuilder extends j {
    private c second;
    private int bits;
    private c first;
    private c third;
    private int number;

    /**
     * The c fields start at c.a and number at 0, matching the default Record, so unset fields
     * build to the default values.
     */
    RecordBuilder() {
        this.first = c.a;
        this.second = c.a;
        this.third = c.a;
    }

    // Reads tagged fields until the end of input or a tag that cannot be skipped.
    private RecordBuilder mergeFromStream(e input) throws IOException {
        while(true) {
            int tag = input.a();
            // Each tag is the field number × 8 plus a wire-type code: 10, 18 and 34 are fields 1,
            // 2 and 4 with code 2, and 24 is field 3 with code 0.
            switch(tag) {
                case 0:
                    return this;
                default:
                    // Unknown tags go to input.b; false stops reading and keeps the fields merged
                    // so far.
                    if(!input.b(tag)) {
                        return this;
                    }
                    break;
                case 10:
                    this.bits |= 1;
                    this.first = input.e();
                    break;
                case 18:
                    this.bits |= 2;
                    this.second = input.e();
                    break;
                case 24:
                    this.bits |= 4;
                    // A repeated tag overwrites the earlier value, so the last one read wins.
                    this.number = input.d();
                    break;
                case 34:
                    this.bits |= 8;
                    this.third = input.e();
            }
        }
    }

    @Override
    public final b_2 a(e input, h registry) throws IOException {
        return this.mergeFromStream(input);
    }

    /**
     * Bit 4 marks number as present even when the value is 0, so a() still hands it to output.
     */
    public final RecordBuilder setNumber(int value) {
        this.bits |= 4;
        this.number = value;
        return this;
    }

    public final RecordBuilder setFirst(c value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.bits |= 1;
            this.first = value;
            return this;
        }
    }

    /**
     * Copies only present fields through the setters, so a present field in other overwrites this
     * builder's value and absent ones leave it as it is.
     */
    public final RecordBuilder mergeFrom(Record other) {
        if(other == Record.getDefaultInstance()) {
            return this;
        } else {
            if(other.hasFirst()) {
                this.setFirst(other.getFirst());
            }

            if(other.hasSecond()) {
                this.setSecond(other.getSecond());
            }

            if(other.hasNumber()) {
                this.setNumber(other.getNumber());
            }

            if(other.hasThird()) {
                this.setThird(other.getThird());
            }

            return this;
        }
    }

    public final Record build() {
        Record result = this.buildPartial();
        if(!result.isReady()) {
            throw new i();
        } else {
            return result;
        }
    }

    @Override
    public final l b(e input, h registry) throws IOException {
        return this.mergeFromStream(input);
    }

    public final RecordBuilder setSecond(c value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.bits |= 2;
            this.second = value;
            return this;
        }
    }

    /**
     * All four values are copied regardless of bits; the bits alone tell Record which fields
     * exist.
     */
    public final Record buildPartial() {
        Record result = new Record((char)0);
        int from_bitField = this.bits;
        int to_bitField = 0;
        if((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }

        result.first = this.first;
        if((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }

        result.second = this.second;
        if((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }

        result.number = this.number;
        if((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }

        result.third = this.third;
        result.bits = to_bitField;
        return result;
    }

    @Override
    public final j c() {
        return this.copyOf();
    }

    public final RecordBuilder setThird(c value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.bits |= 8;
            this.third = value;
            return this;
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.copyOf();
    }

    @Override
    public final b_2 d() {
        return this.copyOf();
    }

    private RecordBuilder copyOf() {
        RecordBuilder builder = new RecordBuilder();
        return builder.mergeFrom(this.buildPartial());
    }
}
