/*
 * Builds a Token from one value field, supplied by setValue, by mergeFrom with another Token, or
 * by mergeFromStream reading tagged input. Both a() and b() call mergeFromStream and do not pass
 * the registry on. buildPartial copies value and bit 1 into a new Token, and build adds the
 * readiness check. copyOf, used by c(), d() and clone(), takes a snapshot through buildPartial and
 * merges it into a fresh builder.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.c;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class TokenBuilder extends j {
    private int bits;
    /**
     * Starts at c.a, the same value the default Token holds, so an unset value builds to it.
     */
    private c value = c.a;

    TokenBuilder() {
    }

    // Reads tagged fields until the end of input or a tag that cannot be skipped.
    private TokenBuilder mergeFromStream(a.a.b.a.e input) throws IOException {
        while(true) {
            int tag = input.a();
            switch(tag) {
                case 0:
                    return this;
                default:
                    if(!input.b(tag)) {
                        return this;
                    }
                    break;
                // Tag 10 is field 1 with wire-type code 2 (1 × 8 + 2), matching Token.a; a later
                // tag 10 replaces the earlier value.
                case 10:
                    this.bits |= 1;
                    this.value = input.e();
            }
        }
    }

    @Override
    public final b_2 a(a.a.b.a.e input, h registry) throws IOException {
        return this.mergeFromStream(input);
    }

    public final TokenBuilder setValue(c value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.bits |= 1;
            this.value = value;
            return this;
        }
    }

    public final Token build() {
        Token result = this.buildPartial();
        if(!result.isReady()) {
            throw new i();
        } else {
            return result;
        }
    }

    public final TokenBuilder mergeFrom(Token other) {
        // The default instance and a Token without bit 1 leave this builder as it is; otherwise
        // setValue replaces the current value.
        if(other != Token.getDefaultInstance() && other.hasValue()) {
            this.setValue(other.getValue());
        }

        return this;
    }

    @Override
    public final l b(a.a.b.a.e input, h registry) throws IOException {
        return this.mergeFromStream(input);
    }

    public final Token buildPartial() {
        Token result = new Token((char)0);
        int from_bitField = this.bits;
        int to_bitField = 0;
        // Only bit 1 is carried over; value is copied even when unset, giving c.a.
        if((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }

        result.value = this.value;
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

    private TokenBuilder copyOf() {
        TokenBuilder builder = new TokenBuilder();
        return builder.mergeFrom(this.buildPartial());
    }
}
