/*
 * Builds Seq messages either by parsing tagged input, where tag 8 (field 1, wire type 0) sets seq,
 * or by copying seq from another Seq through mergeFrom(Seq). Bit 1 of bitField marks seq as set
 * and is the only bit passed into the built Seq. c(), clone() and d() each return a new builder
 * with the same state, made by building a Seq and merging it back in.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class SeqBuilder extends j {
    private int bitField;
    private long seq ;

    SeqBuilder() {
    }

    private SeqBuilder mergeFrom(a.a.b.a.e input)
    throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
            case 0:
                return this;
            // Listed first, but only tags matching no case reach default; parsing stops when
            // input.b(tag) returns false.
            default: {
                if (!input.b(tag)) {
                    return this;
                }
                break;
            }
            case 8: {
                bitField |= 0x00000001;
                seq = input.b();
                break;
            }
            }
        }
    }

    static SeqBuilder create() {
        return new SeqBuilder();
    }

    private SeqBuilder copyState() {
        SeqBuilder newBuilder = SeqBuilder.create();
        newBuilder.mergeFrom(build());
        return newBuilder;
    }

    @Override
    public final a.a.b.a.b_2 a(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input);
    }

    public final SeqBuilder mergeFrom(Seq other) {
        // The default instance and a Seq without seq set leave this builder as it is; otherwise
        // the incoming seq overwrites the current one.
        if (other != Seq.getDefaultInstance() && other.hasSeq()) {
            long otherSeq = other.getSeq();
            bitField |= 0x00000001;
            seq = otherSeq;
        }
        return this;
    }

    public final Seq build() {
        Seq result = new Seq('\0');
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.seq = seq;
        result.bitField = to_bitField;
        return result;
    }

    @Override
    public final l b(a.a.b.a.e input, h extensionRegistry)
    throws IOException {
        return mergeFrom(input);
    }

    @Override
    public final j c() {
        return copyState();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copyState();
    }

    @Override
    public final a.a.b.a.b_2 d() {
        return copyState();
    }
}
